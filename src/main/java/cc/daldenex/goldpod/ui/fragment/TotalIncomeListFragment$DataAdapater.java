/*
 * Shows each fund item of the income list as a row of date, short name and total held income,
 * reusing rows through a view holder kept in the row tag. The fragment's service callback fills it
 * through clear and addAll.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cc.daldenex.goldpod.R;

import com.shumi.sdk.ext.data.bean.ShumiSdkTradeRealFundGatherBean;
import cc.daldenex.goldpod.util.ShumiSdkValueFormator;

import java.text.DecimalFormat;

class TotalIncomeListFragment$DataAdapater extends ArrayAdapter<ShumiSdkTradeRealFundGatherBean.Item> {

    public TotalIncomeListFragment$DataAdapater(TotalIncomeListFragment fragment, Context context) {
        // The resource id 0 is never used, because getView inflates listcell_total_income itself.
        super(context, 0);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TotalIncomeListFragment$DataAdapater$ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once; otherwise the holder in its tag is reused.
        if (convertView == null) {
            holder = new TotalIncomeListFragment$DataAdapater$ViewHolder(this);
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listcell_total_income, null);

            holder.dateText = (TextView) convertView.findViewById(R.id.days_total);
            holder.nameText = (TextView) convertView.findViewById(R.id.fundsimplename);
            holder.incomeText = (TextView) convertView.findViewById(R.id.income_total);

            convertView.setTag(holder);
        } else {
            holder = (TotalIncomeListFragment$DataAdapater$ViewHolder) convertView.getTag();
        }
        final ShumiSdkTradeRealFundGatherBean.Item item = getItem(position);

        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化设置
        holder.dateText.setText(ShumiSdkValueFormator.reformatDate(item.netValueDay));
        holder.nameText.setText(String.format("%s", item.fundSimpleName));
        // Negative income is red and zero or positive income is green; -3.456 shows as -3.46 in
        // red and 0 shows as 0.00 in green.
        if (item.holdTotalIncome < 0) {
            holder.incomeText.setTextColor(convertView.getResources().getColor(R.color.costdin_red));
        } else {
            holder.incomeText.setTextColor(convertView.getResources().getColor(R.color.costdin_green));
        }

        holder.incomeText.setText(decimalFormat.format(item.holdTotalIncome));
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the rows neither clickable nor selectable.
        return false;
    }

    final TotalIncomeListFragment fragment;

}
