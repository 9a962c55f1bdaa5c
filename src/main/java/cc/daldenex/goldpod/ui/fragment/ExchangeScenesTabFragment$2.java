/*
 * Pull-to-refresh handler for the fragment's frame. A pull is allowed only when the library's
 * default check finds the content scrolled to its top. A refresh that starts reloads from the
 * first page.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ExchangeScenesTabFragment$2
  implements PtrHandler
{
  final ExchangeScenesTabFragment fragment;

  ExchangeScenesTabFragment$2(ExchangeScenesTabFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame)
  {
    // Resets pageOffset to 0 and replaces the rows once the load succeeds.
    this.fragment.refresh(true);
  }
}
