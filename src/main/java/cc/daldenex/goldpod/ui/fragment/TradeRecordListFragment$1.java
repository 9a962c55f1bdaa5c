/*
 * Set as the list's bottom listener. Each call requests the next page through requestRecords with
 * refresh false, so the results are appended.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class TradeRecordListFragment$1
  implements View.OnClickListener
{
  final TradeRecordListFragment fragment;

  TradeRecordListFragment$1(TradeRecordListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    this.fragment.requestRecords(false);
  }
}
