/*
 * Receives the fund gather service's answer for TotalIncomeListFragment. On success it fills the
 * list, and on error it empties the list and resets the total. In both cases it ends the
 * pull-to-refresh animation.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.util.Log;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;

import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

class TotalIncomeListFragment$1 implements IShumiSdkOpenApiDataServiceHandler {
    TotalIncomeListFragment$1(TotalIncomeListFragment fragment) {
        this.fragment = fragment;
    }

   final TotalIncomeListFragment fragment;
    
    @Override
    public void onGetData(Object response, Object holder) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化设置
        // The header shows the total that loadIncome read from mDataIn, not a value from the
        // response; 1234.5 shows as 1234.50.
        fragment.totalIncomeText.setText(decimalFormat.format(fragment.totalIncome));
        try {
            // If getData throws, clear is skipped and the old rows stay; the finally block still
            // redraws the list either way.
            ShumiSdkTradeRealFundGatherBean dataSet = fragment.shumiSdkGetRealFundGatherService.getData(response);
            fragment.adapter.clear();
            fragment.adapter.addAll(dataSet.getItems());
        } catch (Exception e) {
            Log.e(TotalIncomeListFragment.TAG, e.toString());
        } finally {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.ptrFrame.refreshComplete();
    }

    @Override
    public void onGetError(int errorCode, String errorMessage, Throwable throwable, Object holder) {
        String message = "";
        try {
            // errorMessage is read as JSON with a Message field; any other text leaves message
            // empty.
            message = new JSONObject(errorMessage).getString("Message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog appears only when the current user's certify value is "1", but the list and
        // total are reset either way.
        if(AccountUtils.getCurrentUser().getCertify().equals("1")) {
            ShowMessageDialog.show(fragment.getActivity(), R.string.property_error_tips, "", message);
        }
        fragment.adapter.clear();
        fragment.totalIncomeText.setText("0.00");
        fragment.ptrFrame.refreshComplete();
    }
}
