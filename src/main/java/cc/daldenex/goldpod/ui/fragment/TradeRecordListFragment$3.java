/*
 * Pull-to-refresh handler for the record list. When the user is logged in, a pull reloads page
 * one; otherwise it opens LoginActivity for a result and closes the header at once. A pull is
 * allowed only while the list cannot scroll further up.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.view.View;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class TradeRecordListFragment$3
  implements PtrHandler
{
  final TradeRecordListFragment fragment;

  TradeRecordListFragment$3(TradeRecordListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame)
  {
    if (AccountUtils.isLoggedIn())
    {
      this.fragment.requestRecords(true);
    }
    else
    {
      Intent intent = new Intent(this.fragment.getContext(), LoginActivity.class);
      // onActivityResult checks for 10000 and refreshes once the user has logged in.
      this.fragment.startActivityForResult(intent, 10000);
      this.fragment.ptrFrame.refreshComplete();
    }
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, this.fragment.listView, header);
  }
}
