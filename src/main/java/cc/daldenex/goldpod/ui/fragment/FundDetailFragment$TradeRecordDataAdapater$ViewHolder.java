/*
 * Caches one trade record row's date, status and amount views; the adapter keeps it as the row
 * view's tag so the row can be reused.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.TextView;

class FundDetailFragment$TradeRecordDataAdapater$ViewHolder {
	final FundDetailFragment$TradeRecordDataAdapater adapter;

	FundDetailFragment$TradeRecordDataAdapater$ViewHolder(FundDetailFragment$TradeRecordDataAdapater adapterVal){
		adapter = adapterVal;
	}
	TextView dateText;
	TextView statusText;
	TextView amountText;
}
