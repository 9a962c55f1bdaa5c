/*
 * Loads the next page of trade records when the record list reports that it reached its bottom.
 * Passing false appends that page instead of restarting from page one, and failures are only
 * printed.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import java.io.IOException;

class FundDetailFragment$5 implements View.OnClickListener {

	final FundDetailFragment fragment;

	FundDetailFragment$5(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onClick(View v) {
		try {
			fragment.loadTradeRecords(false);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (AccountsException e) {
			e.printStackTrace();
		}
	}

}
