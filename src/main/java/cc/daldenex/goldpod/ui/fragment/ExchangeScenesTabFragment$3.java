/*
 * Posted once during setup, it starts a refresh so the first page loads without a user pull.
 */
package cc.daldenex.goldpod.ui.fragment;

class ExchangeScenesTabFragment$3
  implements Runnable
{
  final ExchangeScenesTabFragment fragment;

  ExchangeScenesTabFragment$3(ExchangeScenesTabFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.ptrFrame.autoRefresh(true);
  }
}
