/*
 * Adapter for the trade record list, holding the pages the records handler has gathered. getView
 * reuses rows through a ViewHolder tag. Each row shows the formatted apply time and a status built
 * from the business type plus either the pay status or the general status. It also shows an amount
 * whose color and source field depend on the business type. Every row reports itself disabled, so
 * tapping a record does nothing.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.util.ShumiSdkValueFormator;

import com.shumi.sdk.ext.data.bean.ShumiSdkTradeApplyRecordsBean;

import java.text.DecimalFormat;

class FundDetailFragment$TradeRecordDataAdapater extends ArrayAdapter<ShumiSdkTradeApplyRecordsBean.Item> {
	final FundDetailFragment fragment;

	public FundDetailFragment$TradeRecordDataAdapater(FundDetailFragment fragmentVal, Context context) {
		super(context, 0);
		fragment = fragmentVal;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FundDetailFragment$TradeRecordDataAdapater$ViewHolder holder = null;
		if (null == convertView) {
			holder = new FundDetailFragment$TradeRecordDataAdapater$ViewHolder(this);
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.shumi_sdk_ext_recordmetaitem, null);
			holder.dateText = (TextView) convertView.findViewById(R.id.record_date);
			holder.statusText = (TextView) convertView.findViewById(R.id.record_status);
			holder.amountText = (TextView) convertView.findViewById(R.id.record_amount);
			convertView.setTag(holder);
		} else {
			holder = (FundDetailFragment$TradeRecordDataAdapater$ViewHolder)convertView.getTag();
		}

		ShumiSdkTradeApplyRecordsBean.Item item = getItem(position);

		DecimalFormat format = new DecimalFormat("0.00");
		holder.dateText.setText(ShumiSdkValueFormator.formatDateTime(item.ApplyDateTime));
		// Only records with PayResult 101 show the pay status in brackets; every other value shows
		// the general status.
		if (item.PayResult == 101) {
			holder.statusText.setText(String.format("%s [%s]", item.BusinessTypeToCN, item.PayStatusToCN));
		} else {
			holder.statusText.setText(String.format("%s [%s]", item.BusinessTypeToCN, item.StatusToCN));
		}

		// business types "098" and "024" may carry shares instead of an amount
		if ("098".equals(item.BusinessType) || "024".equals(item.BusinessType)) {
			holder.amountText.setTextColor(convertView.getResources().getColor(R.color.fund_income_1));
			// When such a record has no amount, its shares are shown instead, so Amount 0.0 with
			// Shares 1500 shows 1500.00.
			if (item.Amount == 0.0) {
				holder.amountText.setText(format.format(item.Shares));
			} else {
				holder.amountText.setText(format.format(item.Amount));
			}
		} else {
			holder.amountText.setTextColor(convertView.getResources().getColor(R.color.fund_amount_1));
			holder.amountText.setText(format.format(item.Amount));
		}

		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}
}
