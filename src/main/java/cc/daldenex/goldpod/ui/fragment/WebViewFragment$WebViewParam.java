/*
 * Arguments for the web view fragment: the page to load, its title, and optional sharing details.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.domain.ShareVo;

public class WebViewFragment$WebViewParam {
   public String url;
   public String title;
   public Boolean showShare;
   public ShareVo shareInfo;
}
