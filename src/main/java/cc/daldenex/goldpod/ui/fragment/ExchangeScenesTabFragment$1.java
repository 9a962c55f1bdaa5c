package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import java.io.IOException;

/**
 * Registered as the list's bottom listener. It appends the next page without resetting the index
 * or the rows.
 */
class ExchangeScenesTabFragment$1
  implements View.OnClickListener
{
  final ExchangeScenesTabFragment fragment;

  ExchangeScenesTabFragment$1(ExchangeScenesTabFragment paramExchangeScenesTabFragment)
  {
    this.fragment = paramExchangeScenesTabFragment;
  }

  @Override
  public void onClick(View paramView)
  {
    try
    {
      // keeps the checked exception handlers below legal
      if (false)
        throw (IOException) null;
      if (false)
        throw (AccountsException) null;
      // Only this line can throw at run time, and only unchecked exceptions, which these handlers
      // do not catch.
      this.fragment.refresh(false);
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
