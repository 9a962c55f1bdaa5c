/*
 * Handles the popup's redeem_amount button. It shows the amount panel, hides the share panel,
 * starts a normal redeem and then closes the popup.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;

class FundDetailFragment$3 implements View.OnClickListener {

	final FundDetailFragment fragment;

	FundDetailFragment$3(FundDetailFragment fragmentVal){
		fragment = fragmentVal;	
	}

	@Override
	public void onClick(View v) {
		fragment.popupView.findViewById(R.id.apply_share_panel).setVisibility(View.GONE);
		fragment.popupView.findViewById(R.id.apply_amount_panel).setVisibility(View.VISIBLE);
		// redeemParam was set by the bank row's redeem handler just before the popup was shown.
		ShumiSdkTradingHelper.redeem(fragment, fragment.redeemParam);


		if (fragment.popupWindow.isShowing()) {
			fragment.popupWindow.dismiss();
		}
	}

}
