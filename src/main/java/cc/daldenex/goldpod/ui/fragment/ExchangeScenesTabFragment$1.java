package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

/**
 * Registered as the list's bottom listener. It appends the next page without resetting the offset
 * or the rows.
 */
class ExchangeScenesTabFragment$1
  implements View.OnClickListener
{
  final ExchangeScenesTabFragment fragment;

  ExchangeScenesTabFragment$1(ExchangeScenesTabFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.refresh(false);
  }
}
