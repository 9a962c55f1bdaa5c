/*
 * Handles taps on the title bar's right view by pushing DetailFinanceFragment, with the current
 * fund's code as its data.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class FundDetailFragment$1 implements View.OnClickListener {

	final FundDetailFragment fragment;

	FundDetailFragment$1(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onClick(View v) {
		fragment.getContext().pushFragmentToBackStack(DetailFinanceFragment.class, fragment.fundItem.fundCode);
	}

}
