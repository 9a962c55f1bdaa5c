/*
 * Starts the first refresh from code, without a pull; initPtrFrame posts it 150 ms after setup.
 */
package cc.daldenex.goldpod.ui.fragment;

class FundDetailFragment$10 implements Runnable {

	final FundDetailFragment fragment;

	FundDetailFragment$10(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void run() {
		fragment.mPtrFrame.autoRefresh(true);
	}

}
