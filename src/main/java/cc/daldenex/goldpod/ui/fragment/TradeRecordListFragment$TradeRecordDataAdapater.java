/*
 * Adapter for the trade record rows. It inflates item_trade_record once per row view and keeps the
 * text views in a ViewHolder tag. On each bind it writes the date, fund name, status and amount of
 * the item at that position. Rows are never enabled, so tapping them does nothing.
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

class TradeRecordListFragment$TradeRecordDataAdapater extends ArrayAdapter<ShumiSdkTradeApplyRecordsBean.Item>
{
  final TradeRecordListFragment fragment;

  public TradeRecordListFragment$TradeRecordDataAdapater(TradeRecordListFragment fragment, Context context)
  {
    // Resource id 0 is passed because getView inflates its own layout rather than using
    // ArrayAdapter's default.
    super(context, 0);
    this.fragment = fragment;
  }

  public boolean isEnabled(int position)
  {
    return false;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    TradeRecordListFragment$TradeRecordDataAdapater$ViewHolder holder;
    if (convertView == null)
    {
      holder = new TradeRecordListFragment$TradeRecordDataAdapater$ViewHolder(this);
      // The row is inflated without a parent, so the layout params on the row layout's root are
      // not applied.
      convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_trade_record, null);

      holder.dateText = (TextView)convertView.findViewById(R.id.record_date);
      holder.fundNameText = (TextView)convertView.findViewById(R.id.record_fund_name);
      holder.statusText = (TextView)convertView.findViewById(R.id.record_status);
      holder.amountText = (TextView)convertView.findViewById(R.id.record_amount);
      convertView.setTag(holder);
    }
    else
    {
      holder = (TradeRecordListFragment$TradeRecordDataAdapater$ViewHolder)convertView.getTag();
    }
    ShumiSdkTradeApplyRecordsBean.Item item = getItem(position);
    // Always shows two decimals: 1234.5 becomes 1234.50, and 0.125 rounds half-even to 0.12.
    DecimalFormat df = new DecimalFormat("0.00");

    holder.dateText.setText(ShumiSdkValueFormator.formatDate(item.ApplyDateTime));
    // A PayResult of 101 shows the payment status text in brackets; any other value shows the
    // general status text.
    if(item.PayResult == 101){
	    holder.statusText.setText(String.format("%s [%s]", item.BusinessTypeToCN, item.PayStatusToCN));
    }else{
	    holder.statusText.setText(String.format("%s [%s]", item.BusinessTypeToCN, item.StatusToCN));
    }
    holder.fundNameText.setText(String.format("%s", item.FundName));

    // business types 098 and 024 show the amount, or the shares when the amount is zero
    if ("098".equals(item.BusinessType) || "024".equals(item.BusinessType))
    {
      holder.amountText.setTextColor(convertView.getResources().getColor(R.color.fund_income_1));
      // This is an exact comparison: an amount of 0 with 25.5 shares shows 25.50.
      if (item.Amount == 0.0)
      {
        holder.amountText.setText(df.format(item.Shares));
      }
      else
      {
        holder.amountText.setText(df.format(item.Amount));
      }
    }
    else
    {
      holder.amountText.setTextColor(convertView.getResources().getColor(R.color.fund_amount_1));
      holder.amountText.setText(df.format(item.Amount));
    }

    return convertView;
  }
}
