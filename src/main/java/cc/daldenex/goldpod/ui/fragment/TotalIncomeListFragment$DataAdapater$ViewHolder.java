/*
 * Holds the date, name and income text views of one list row. It is stored as the row's tag so
 * that recycled rows skip the view lookups.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.TextView;

class TotalIncomeListFragment$DataAdapater$ViewHolder {
    TextView dateText;
    TextView nameText;
    TextView incomeText;

    TotalIncomeListFragment$DataAdapater$ViewHolder(TotalIncomeListFragment$DataAdapater adapter) {
        this.adapter = adapter;
    }

    final TotalIncomeListFragment$DataAdapater adapter;
}
