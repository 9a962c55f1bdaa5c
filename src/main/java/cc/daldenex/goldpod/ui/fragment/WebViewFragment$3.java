/*
 * Web client for the page. A finished load closes the refresh header. Links are parsed with
 * H5ActionUrl: an action of yy opens HomeFragment with the parsed value and counts as handled. Any
 * other link returns false, so the view loads it itself.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.daldenex.goldpod.util.H5ActionUrl;

class WebViewFragment$3
  extends WebViewClient
{
  final WebViewFragment fragment;

  WebViewFragment$3(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    this.fragment.ptrFrame.refreshComplete();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String targetUrl)
  {
    boolean handled = false;
    H5ActionUrl actionUrl = H5ActionUrl.parse(targetUrl);
    if ("yy".equals(actionUrl.action))
    {
      this.fragment.getContext().goToFragment(HomeFragment.class, actionUrl);
      handled = true;
    }
    return handled;
  }
}
