/*
 * Pull-to-refresh handler for the web page. A pull reloads the page's URL through loadUrl, and
 * pulling is allowed only while the fragment's refreshEnabled flag is true.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class WebViewFragment$2
  implements PtrHandler
{
  final WebViewFragment fragment;

  WebViewFragment$2(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout frame)
  {
    this.fragment.loadUrl();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
  {
    return this.fragment.refreshEnabled;
  }
}
