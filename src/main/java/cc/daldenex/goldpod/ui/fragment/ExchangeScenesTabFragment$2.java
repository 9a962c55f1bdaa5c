package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;

/**
 * Pull-to-refresh handler that reloads from the first page.
 */
class ExchangeScenesTabFragment$2
  implements PtrHandler
{
  final ExchangeScenesTabFragment fragment;

  ExchangeScenesTabFragment$2(ExchangeScenesTabFragment paramExchangeScenesTabFragment)
  {
    this.fragment = paramExchangeScenesTabFragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1, View paramView2)
  {
    // A pull is allowed only when the content is scrolled to its top; otherwise the gesture
    // scrolls the list.
    return PtrDefaultHandler.checkContentCanBePulledDown(paramPtrFrameLayout, paramView1, paramView2);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout paramPtrFrameLayout)
  {
    try
    {
      // keeps the checked exception handlers below legal
      if (false)
        throw (IOException) null;
      if (false)
        throw (AccountsException) null;
      // Resets pageIndex to 0 and replaces the rows once the load succeeds.
      this.fragment.refresh(true);
      return;
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    catch (AccountsException localAccountsException)
    {
      localAccountsException.printStackTrace();
    }
  }
}
