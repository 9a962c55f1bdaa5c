// Plain stand-in for the Shumi fund SDK's trading UI (not served by any registry): one plain screen
// per action instead of the SDK's pages. Its confirm records the trade at the stand-in server
// (nothing is paid) and reports it to the data bridge as the SDK would. The action and its
// parameter come in the arguments: "action" ("purchase", "redeem", "rapidRedeem", "bankCards" or
// "tradePassword") and "param" (a ShumiSdkPurchaseFundParam or ShumiSdkRedeemParam). A purchase by
// a user with no account opens one first, for the real name and ID number entered on the page.
package com.shumi.sdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ShumiSdkStandInClient;
import com.shumi.sdk.data.eventargs.ShumiSdkAuthorizedEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkBuyFundEventArgs;
import com.shumi.sdk.data.eventargs.ShumiSdkRedeemFundEventArgs;
import com.shumi.sdk.data.param.ShumiSdkConsumerUserInfo;
import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;
import com.shumi.sdk.data.param.trade.general.ShumiSdkRedeemParam;
import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeBindedBankCardBean;
import com.shumi.sdk.ext.data.service.ShumiSdkGetBindBankCardsDataService;

import org.json.JSONObject;

public class ShumiSdkFundTradingFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IShumiSdkDataBridge dataBridge;
    private Animation pageInAnimation;
    private String action;
    private TextView descriptionText;
    private EditText amountInput;
    private EditText realNameInput;
    private EditText idNumberInput;
    private Button confirmButton;
    private View loadingView;

    public void setDataBridge(IShumiSdkDataBridge dataBridge) {
        this.dataBridge = dataBridge;
    }

    /**
     * The page enters with the first animation. It leaves together with the host, so the second
     * one is not played.
     */
    public void setPageAnimation(Animation inAnimation, Animation outAnimation) {
        this.pageInAnimation = inAnimation;
    }

    /**
     * Back leaves the SDK; other keys are left to the host.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doQuitSdk();
            return true;
        }
        return false;
    }

    /**
     * The stand-in downloads no update packages, so there is nothing to cancel, and the update
     * hooks below are never called.
     */
    public void cancelDownloading() {
    }

    public void onUpdateStart(Object packData) {
    }

    public void onUpdateFinish(Object packData) {
    }

    public void onUpdateProgress(int count, int total, Object packData) {
    }

    public void doQuitSdk() {
        getActivity().finish();
    }

    /**
     * Shown while the server is asked.
     */
    protected View getLoadingView() {
        return new ProgressBar(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        action = args.getString("action");
        Object param = args.getSerializable("param");

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        descriptionText = new TextView(getActivity());
        layout.addView(descriptionText);
        amountInput = new EditText(getActivity());
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.setVisibility(View.GONE);
        layout.addView(amountInput);
        confirmButton = new Button(getActivity());
        confirmButton.setText("确定");
        layout.addView(confirmButton);
        loadingView = getLoadingView();
        loadingView.setVisibility(View.GONE);
        layout.addView(loadingView);

        if ("purchase".equals(action)) {
            final ShumiSdkPurchaseFundParam purchase = (ShumiSdkPurchaseFundParam) param;
            String text = "申购基金：" + purchase.fundName + "（" + purchase.fundCode + "）";
            if (purchase.riskLevel != null) {
                text += "\n风险等级：" + purchase.riskLevel;
            }
            if (isEmpty(dataBridge.getAccessToken())) {
                text += "\n尚未开通基金交易账户，确定后先以您的身份信息开户";
                ShumiSdkConsumerUserInfo user = dataBridge.getConsumerUserInfo();
                realNameInput = addInput(layout, "真实姓名", user.getRealName());
                idNumberInput = addInput(layout, "身份证号", user.getIdNumber());
            }
            descriptionText.setText(text + "\n申购金额（元）：");
            amountInput.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purchase(purchase, amountInput.getText().toString().trim(), text(realNameInput), text(idNumberInput));
                }
            });
        } else if ("redeem".equals(action) || "rapidRedeem".equals(action)) {
            final ShumiSdkRedeemParam redeem = (ShumiSdkRedeemParam) param;
            final boolean quick = "rapidRedeem".equals(action);
            descriptionText.setText((quick ? "快速赎回：" : "赎回：") + redeem.fundName + "（" + redeem.fundCode + "）"
                    + "\n银行卡：" + redeem.bankName + " 尾号" + redeem.bankAccount
                    + "\n可用份额：" + redeem.usableRemainShare + "\n赎回份额：");
            amountInput.setText(String.valueOf(redeem.usableRemainShare));
            amountInput.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redeem(redeem, quick, amountInput.getText().toString().trim());
                }
            });
        } else {
            if ("bankCards".equals(action)) {
                descriptionText.setText("已绑定的银行卡：");
                loadBankCards();
            } else if ("tradePassword".equals(action)) {
                descriptionText.setText("交易密码\n交易密码由基金交易服务保管，本页不显示也不修改。");
            }
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doQuitSdk();
                }
            });
        }
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pageInAnimation != null) {
            view.startAnimation(pageInAnimation);
        }
    }

    /**
     * An input for the account's owner, shown before the amount and filled with what the bridge
     * knows of them.
     */
    private EditText addInput(LinearLayout layout, String hint, String value) {
        EditText input = new EditText(getActivity());
        input.setHint(hint);
        input.setText(value);
        layout.addView(input, layout.indexOfChild(amountInput));
        return input;
    }

    private static String text(EditText input) {
        return input == null ? "" : input.getText().toString().trim();
    }

    /**
     * A user without an access token is authorised first with the details the bridge has of them,
     * as corrected on this page.
     */
    private void purchase(final ShumiSdkPurchaseFundParam purchase, final String amount, final String realName,
                          final String idNumber) {
        runTrade(new Trade() {
            @Override
            public void run() throws Exception {
                String token = dataBridge.getAccessToken();
                if (isEmpty(token)) {
                    JsonObject form = new JsonObject();
                    ShumiSdkStandInClient.addFields(form, dataBridge.getConsumerUserInfo());
                    form.addProperty("realName", realName);
                    form.addProperty("idNumber", idNumber);
                    ShumiSdkAuthorizedEventArgs authorized = ShumiSdkStandInClient.GSON.fromJson(
                            ShumiSdkStandInClient.request("POST", "/sdk/authorize", form), ShumiSdkAuthorizedEventArgs.class);
                    dataBridge.onSdkEvtAuthorized(authorized);
                    token = authorized.getAccessToken();
                }
                JsonObject form = new JsonObject();
                form.addProperty("accessToken", token);
                form.addProperty("fundCode", purchase.fundCode);
                form.addProperty("fundName", purchase.fundName);
                form.addProperty("amount", amount);
                dataBridge.onSdkEvtBuySuccessed(ShumiSdkStandInClient.GSON.fromJson(
                        ShumiSdkStandInClient.request("POST", "/sdk/trade/purchase", form), ShumiSdkBuyFundEventArgs.class));
            }
        });
    }

    private void redeem(final ShumiSdkRedeemParam redeem, final boolean quick, final String shares) {
        runTrade(new Trade() {
            @Override
            public void run() throws Exception {
                JsonObject form = new JsonObject();
                form.addProperty("accessToken", dataBridge.getAccessToken());
                form.addProperty("fundCode", redeem.fundCode);
                form.addProperty("fundName", redeem.fundName);
                form.addProperty("tradeAccount", redeem.tradeAccount);
                form.addProperty("shareType", redeem.shareType);
                form.addProperty("bankName", redeem.bankName);
                form.addProperty("bankAccount", redeem.bankAccount);
                form.addProperty("shares", shares);
                form.addProperty("quickRedeem", quick);
                dataBridge.onSdkEvtRedeemSuccessed(ShumiSdkStandInClient.GSON.fromJson(
                        ShumiSdkStandInClient.request("POST", "/sdk/trade/redeem", form), ShumiSdkRedeemFundEventArgs.class));
            }
        });
    }

    private void loadBankCards() {
        final ShumiSdkGetBindBankCardsDataService service = new ShumiSdkGetBindBankCardsDataService(getActivity(), dataBridge);
        service.setDataServiceCallback(new IShumiSdkOpenApiDataServiceHandler() {
            @Override
            public void onGetData(Object response, Object holder) {
                StringBuilder text = new StringBuilder("已绑定的银行卡：");
                for (ShumiSdkTradeBindedBankCardBean.Item card : service.getData(response).mBindedBankCard) {
                    String no = card.No == null ? "" : card.No;
                    text.append("\n").append(card.BankName).append(" ****").append(no.substring(Math.max(0, no.length() - 4)))
                            .append("（").append(card.StatusToCN).append("）");
                }
                descriptionText.setText(text);
            }

            @Override
            public void onGetError(int errorCode, String errorInfo, Throwable throwable, Object holder) {
                showError(errorInfo);
            }
        });
        service.post(null);
    }

    private interface Trade {
        void run() throws Exception;
    }

    /**
     * The server and the bridge are called off the main thread, since the bridge itself reports to
     * the platform server. The SDK quits once the bridge has the result.
     */
    private void runTrade(final Trade trade) {
        confirmButton.setEnabled(false);
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception failure = null;
                try {
                    trade.run();
                } catch (Exception e) {
                    failure = e;
                }
                final Exception error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        if (error == null) {
                            doQuitSdk();
                        } else {
                            confirmButton.setEnabled(true);
                            showError(ShumiSdkStandInClient.errorInfo(error));
                        }
                    }
                });
            }
        }).start();
    }

    private void showError(String errorInfo) {
        String message = errorInfo;
        try {
            message = new JSONObject(errorInfo).getString("Message");
        } catch (Exception e) {
            // not JSON: shown as it is
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
