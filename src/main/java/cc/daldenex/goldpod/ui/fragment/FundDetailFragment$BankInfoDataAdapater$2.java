/*
 * Handles a bank row's redeem button, using the item stored in the button's tag. A row with zero
 * usable share does nothing. Otherwise the handler stores a new redeemParam on the fragment. It
 * then starts a normal redeem directly if rapid redeem is unavailable, or opens or closes the
 * choice popup if it is available.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;

import com.shumi.sdk.data.param.trade.general.ShumiSdkRedeemParam;
import com.shumi.sdk.ext.data.bean.ShumiSdkTradeFundSharesBean;

class FundDetailFragment$BankInfoDataAdapater$2 implements View.OnClickListener {
	final FundDetailFragment$BankInfoDataAdapater adapter;

	FundDetailFragment$BankInfoDataAdapater$2(FundDetailFragment$BankInfoDataAdapater adapterVal){
		adapter = adapterVal;
	}

	@Override
	public void onClick(View v) {
		ShumiSdkTradeFundSharesBean.Item item = (ShumiSdkTradeFundSharesBean.Item) v.getTag();
		if (item.UsableRemainShare != 0.0) {
			// Both popup buttons read this field, so it must be assigned before the popup is
			// shown.
			adapter.fragment.redeemParam = new ShumiSdkRedeemParam();
			adapter.fragment.redeemParam.setParam(item.FundCode,
					item.FundName,
					item.TradeAccount,
					item.ShareType,
					item.UsableRemainShare,
					item.BankName, item.
							BankAccount);
			if (!item.RapidRedeem) {
				ShumiSdkTradingHelper.redeem(adapter.fragment, adapter.fragment.redeemParam);
			} else {
				// rapid redeem is possible: let the user choose in the popup
				if (adapter.fragment.popupWindow.isShowing()) {
					adapter.fragment.popupWindow.dismiss();
				} else {
					adapter.fragment.popupWindow.setAnimationStyle(R.style.popup_window_anim);
					adapter.fragment.popupWindow.update();
					WindowManager.LayoutParams params = adapter.fragment.getActivity().getWindow().getAttributes();
					// Dims the whole activity window behind the popup; the popup's dismiss
					// listener sets alpha back to 1.0.
					params.alpha = 0.4f;
					adapter.fragment.getActivity().getWindow().setAttributes(params);
					adapter.fragment.popupWindow.showAtLocation(adapter.fragment.containerView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}

		}
	}

}
