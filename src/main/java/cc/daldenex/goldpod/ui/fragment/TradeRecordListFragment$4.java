/*
 * Posted with a delay from initPtrFrame. It starts the frame's auto refresh, which runs
 * onRefreshBegin and so performs the first load.
 */
package cc.daldenex.goldpod.ui.fragment;

class TradeRecordListFragment$4
  implements Runnable
{
  final TradeRecordListFragment fragment;

  TradeRecordListFragment$4(TradeRecordListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.ptrFrame.autoRefresh(true);
  }
}
