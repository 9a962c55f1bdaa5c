/*
 * Reports every long press as handled, so the web view's own long-press behavior does not run.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class WebViewFragment$4
  implements View.OnLongClickListener
{
  final WebViewFragment fragment;

  WebViewFragment$4(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View v)
  {
    return true;
  }
}
