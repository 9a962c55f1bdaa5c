/*
 * Restores full window opacity whenever the redeem popup closes, which undoes the 0.4 dimming that
 * the bank row's redeem handler applies before showing it.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.WindowManager;
import android.widget.PopupWindow;

class FundDetailFragment$2 implements PopupWindow.OnDismissListener {

	final FundDetailFragment fragment;

	FundDetailFragment$2(FundDetailFragment fragmentVal){
		fragment = fragmentVal;	
	}

	@Override
	public void onDismiss() {
		WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
		params.alpha = 1.0f;
		fragment.getActivity().getWindow().setAttributes(params);
	}

}
