/*
 * Click listener for the share icon in the title bar; each tap opens the share dialog through
 * showShareDialog.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class WebViewFragment$1
  implements View.OnClickListener
{
  final WebViewFragment fragment;

  WebViewFragment$1(WebViewFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    this.fragment.showShareDialog();
  }
}
