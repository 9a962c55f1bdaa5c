/*
 * Shows FundVo rows with a follow checkbox, a recommendation icon and income figures. It uses the
 * parent's constructor for the item list and background choice, but overrides getView with its own
 * ViewHolder inflation, so the parent's bindItem and row striping are not run for these rows.
 * Ticking or unticking the checkbox edits the shared Constants.attentionCodes set, then posts a
 * CheckChangeEvent for that fund code and an AttentionNumChangeEvent with the set's new size on
 * the Otto bus passed to the constructor.
 */
package cc.daldenex.goldpod.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.Constants;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.events.AttentionNumChangeEvent;
import cc.daldenex.goldpod.events.CheckChangeEvent;

import com.squareup.otto.Bus;

import java.util.List;

/**
 * 理财理财adapter
 */
public class FinanceAdapter extends AlternatingColorListAdapter<FundVo> {

    /**
     * The bus the checkbox listener posts to; set once by the constructor.
     */
    Bus bus;

    public FinanceAdapter(LayoutInflater inflater, List<FundVo> items, Bus bus, boolean main) {
        super(R.layout.item_finance_list, inflater, items, main);
        this.bus = bus;
    }

    @Override
    protected int[] getViewIds() {
        return new int[] { R.id.tv_product_Name, R.id.tv_million_income, R.id.tv_seven_days_income,
                R.id.tv_purchased_amount, R.id.tv_people_of_purchased, R.id.iv_product_hot_icon, R.id.cb_product_like_icon };
    }

    /**
     * 自定义holder
     */
    class ViewHolder {
        CheckBox checkBox;

        ImageView icon;

        TextView name;

        TextView millionIncome;

        TextView sevenDaysIncome;

        TextView purchasedAmount;

        TextView peopleOfPurchased;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its seven child views are looked up once. The holder is stored
        // as the row's tag, so a recycled row reuses it without calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout's root layout parameters are not taken from
            // the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_finance_list, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_product_like_icon);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_product_hot_icon);
            holder.name = (TextView) convertView.findViewById(R.id.tv_product_Name);
            holder.millionIncome = (TextView) convertView.findViewById(R.id.tv_million_income);
            holder.sevenDaysIncome = (TextView) convertView.findViewById(R.id.tv_seven_days_income);
            holder.purchasedAmount = (TextView) convertView.findViewById(R.id.tv_purchased_amount);
            holder.peopleOfPurchased = (TextView) convertView.findViewById(R.id.tv_people_of_purchased);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FundVo item = getItem(position);
        // Checked state comes from the shared Constants.attentionCodes, not from the row. Both branches set
        // it so a recycled row never keeps the old state.
        if (Constants.attentionCodes.contains(item.getCode())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // The icon appears only for the exact tag FP.RECOMMEND.FLAG.1. A null tag falls to the
        // else branch because equals is called on the literal. INVISIBLE rather than GONE keeps
        // the icon's space, so the row layout does not shift between rows.
        if ("FP.RECOMMEND.FLAG.1".equals(item.getTag())) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.INVISIBLE);
        }

        holder.name.setText(item.getName());
        // The value's plain string form is joined with the yuan suffix; for example 1.23 shows as
        // 1.23元.
        holder.millionIncome.setText(item.getMillionIncome() + "元");

        holder.sevenDaysIncome.setText(Constants.percentFormat.format(item.getSevenDaysIncome()));
        // Minimum purchase amount, followed by a suffix meaning that buying starts at that many
        // yuan.
        holder.purchasedAmount.setText(item.getPurchasedAmount() + "元起购");
        holder.peopleOfPurchased.setText(item.getPeopleOfPurchased() + "人");

        // 为按钮绑定事件监听器
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is attached on every bind, so it replaces the recycled view's old
                // one and captures this row's item. isChecked() already reflects the click.
                // Constants.attentionCodes is updated before the events are posted so subscribers see the
                // new set.
                if (holder.checkBox.isChecked()) {
                    Constants.attentionCodes.add(item.getCode());

                    bus.post(new CheckChangeEvent(item.getCode(), true));

                } else {
                    Constants.attentionCodes.remove(item.getCode());

                    bus.post(new CheckChangeEvent(item.getCode(), false));
                }
                // 更新关注的个数
                bus.post(new AttentionNumChangeEvent(Constants.attentionCodes.size(), Constants.attentionCodes));

            }
        });

        return convertView;
    }

}
