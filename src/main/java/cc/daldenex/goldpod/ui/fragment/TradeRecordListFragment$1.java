package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import java.io.IOException;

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
    try
    {
      if (false)
      {
        throw (IOException) null;
      }
      if (false)
      {
        throw (AccountsException) null;
      }
      this.fragment.loadData(false);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (AccountsException e)
    {
      e.printStackTrace();
    }
  }
}
