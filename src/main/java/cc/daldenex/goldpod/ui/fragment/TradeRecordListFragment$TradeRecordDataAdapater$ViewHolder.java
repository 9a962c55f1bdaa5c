/*
 * Holds the four text views of one record row. It is stored as the row view's tag, so a recycled
 * row skips the lookups.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.TextView;

class TradeRecordListFragment$TradeRecordDataAdapater$ViewHolder
{
  TextView amountText;
  TextView dateText;
  TextView fundNameText;
  TextView statusText;

  TradeRecordListFragment$TradeRecordDataAdapater$ViewHolder(TradeRecordListFragment$TradeRecordDataAdapater adapter)
  {
  }
}
