/*
 * Handles the popup's redeem_share button. It does the same as the amount button, but shows the
 * share panel and starts a rapid redeem with the same redeemParam.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;

class FundDetailFragment$4 implements View.OnClickListener {

	final FundDetailFragment fragment;

	FundDetailFragment$4(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onClick(View v) {
		fragment.popupView.findViewById(R.id.apply_amount_panel).setVisibility(View.GONE);
		fragment.popupView.findViewById(R.id.apply_share_panel).setVisibility(View.VISIBLE);
		ShumiSdkTradingHelper.rapidRedeem(fragment, fragment.redeemParam);

		// Dismissing also fires the dismiss listener, which restores the window's opacity.
		if (fragment.popupWindow.isShowing()) {
			fragment.popupWindow.dismiss();
		}
	}

}
