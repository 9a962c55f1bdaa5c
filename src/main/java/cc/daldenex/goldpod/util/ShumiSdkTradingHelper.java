/*
 * Builds an Intent for ShumiSdkFundTradingActivity that carries an action string and, when given,
 * a Serializable param. It then starts that activity for a result from either a Fragment or an
 * Activity. Each entry point picks its own action and request code, and the caller's
 * onActivityResult tells the flows apart by request code.
 */
package cc.daldenex.goldpod.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import cc.daldenex.goldpod.ui.fragment.ShumiSdkFundTradingActivity;

import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;
import com.shumi.sdk.data.param.trade.general.ShumiSdkRedeemParam;

import java.io.Serializable;

/**
 * Opens the fund SDK's trading screens. Each call starts ShumiSdkFundTradingActivity for a result
 * with the action under "action" and its param under "param"; the activity hands these extras to
 * the SDK fragment as its arguments. A purchase comes back with result 10001, a redeem with 10002.
 */
public class ShumiSdkTradingHelper {

    private static final String EXTRA_ACTION = "action";

    private static final String EXTRA_PARAM = "param";

    private static final String ACTION_PURCHASE = "purchase";

    private static final String ACTION_REDEEM = "redeem";

    private static final String ACTION_RAPID_REDEEM = "rapidRedeem";

    private static final String ACTION_BANK_CARDS = "bankCards";

    private static final String ACTION_TRADE_PASSWORD = "tradePassword";

    /**
     * The support Fragment accepts only request codes within the lower 16 bits, up to 65535, and
     * these codes fit.
     */
    private static final int REQUEST_PURCHASE = 10001;

    /**
     * redeem and rapidRedeem share this code, so a result cannot tell them apart by code.
     */
    private static final int REQUEST_REDEEM = 10002;

    /**
     * The bank cards and trade password screens share this code.
     */
    private static final int REQUEST_SETTINGS = 10003;

    /**
     * Buys a fund: from its detail page, the first-trade reminder and a holding's bank row.
     */
    public static void purchase(Fragment fragment, ShumiSdkPurchaseFundParam param) {
        // The fragment must be attached: getActivity() is null otherwise, and building the Intent
        // fails.
        fragment.startActivityForResult(createIntent(fragment.getActivity(), ACTION_PURCHASE, param), REQUEST_PURCHASE);
    }

    public static void redeem(Fragment fragment, ShumiSdkRedeemParam param) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), ACTION_REDEEM, param), REQUEST_REDEEM);
    }

    public static void rapidRedeem(Fragment fragment, ShumiSdkRedeemParam param) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), ACTION_RAPID_REDEEM, param), REQUEST_REDEEM);
    }

    public static void openBankCards(Activity activity) {
        // Started from the activity, so the result reaches the activity's onActivityResult rather
        // than a fragment's.
        activity.startActivityForResult(createIntent(activity, ACTION_BANK_CARDS, null), REQUEST_SETTINGS);
    }

    public static void openTradePassword(Activity activity) {
        activity.startActivityForResult(createIntent(activity, ACTION_TRADE_PASSWORD, null), REQUEST_SETTINGS);
    }

    /**
     * The SDK params are passed as Serializable, so this compiles only because those param classes
     * implement it.
     */
    private static Intent createIntent(Activity activity, String action, Serializable param) {
        Intent intent = new Intent(activity, ShumiSdkFundTradingActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        // The settings actions leave the "param" extra out entirely rather than storing null.
        if (param != null) {
            intent.putExtra(EXTRA_PARAM, param);
        }
        return intent;
    }
}
