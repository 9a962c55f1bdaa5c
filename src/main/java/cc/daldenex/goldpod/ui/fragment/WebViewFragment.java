/*
 * Shows one web page inside the app, described by a WebViewParam passed in as mDataIn. createView
 * checks that input, sets the title, and adds a share icon when sharing is requested. It then
 * configures the WebView, loads the URL and wires up pull-to-refresh. Before each load the cookie
 * store is rewritten, so a logged-in user's token goes with the request.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.core.UserAgentProvider;
import cc.daldenex.goldpod.domain.UserVo;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import javax.inject.Inject;

public class WebViewFragment
  extends TitleBaseFragment
{
  PtrClassicFrameLayout ptrFrame;
  private WebViewFragment$WebViewParam param = null;
  private WebView webView = null;
  boolean refreshEnabled = false;
  @Inject
  UserAgentProvider userAgentProvider;
  private ImageView shareIcon = null;

  public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // Any other input, including null, stops creation with an exception, since every later step
    // reads param.
    if (!(this.mDataIn instanceof WebViewFragment$WebViewParam)) {
      throw new IllegalArgumentException("param should be WebViewParam object");
    }
    this.param = ((WebViewFragment$WebViewParam)this.mDataIn);

    setHeaderTitle(this.param.title);
    View view = inflater.inflate(R.layout.fragment_webview, null);
    // The icon appears only if showShare is true and shareInfo is present, because showShareDialog
    // reads shareInfo.
    if ((this.param.showShare != null) && (this.param.shareInfo != null) && (this.param.showShare.booleanValue()))
    {
      this.shareIcon = new ImageView(getContext());
      this.shareIcon.setImageResource(R.drawable.icon_share);
      this.shareIcon.setAdjustViewBounds(true);
      this.shareIcon.setMaxHeight(75);
      this.shareIcon.setMaxWidth(75);
      mTitleHeaderBar.setCustomizedRightView(this.shareIcon);
      this.shareIcon.setOnClickListener(new WebViewFragment$1(this));
    }
    mTitleHeaderBar.setClickable(true);

    // The order matters: loadUrl needs the webView set by initWebView, and initWebView needs the
    // userAgentProvider injected in onCreate.
    initWebView(view);
    loadUrl();
    initPtrFrame(view);

    return view;
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Injector.inject(this);
  }

  private void initPtrFrame(View view)
  {
    this.ptrFrame = ((PtrClassicFrameLayout)view.findViewById(R.id.webview_ptr_frame));
    this.ptrFrame.setLastUpdateTimeRelateObject(this);
    this.ptrFrame.setPtrHandler(new WebViewFragment$2(this));
    this.ptrFrame.setResistance(1.7F);
    this.ptrFrame.setRatioOfHeaderHeightToRefresh(1.2F);
    this.ptrFrame.setDurationToClose(200);
    this.ptrFrame.setDurationToCloseHeader(1000);

    this.ptrFrame.setPullToRefresh(false);
    // Unlike the record list, the header hides during the reload. WebViewFragment$3 completes the
    // refresh when the page finishes.
    this.ptrFrame.setKeepHeaderWhenRefresh(false);
  }

  private void initWebView(View view)
  {
    this.webView = ((WebView)view.findViewById(R.id.webview));
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setUserAgentString(this.userAgentProvider.getUserAgent());
    // Any JavaScript interface registered under this name is removed from the view before the
    // first page loads.
    this.webView.removeJavascriptInterface("searchBoxJavaBridge_");

    this.webView.setWebViewClient(new WebViewFragment$3(this));
    this.webView.setOnLongClickListener(new WebViewFragment$4(this));
  }

  final void loadUrl()
  {
    // Cookies are rebuilt before every load, including pull refreshes, so they match the current
    // login state.
    syncCookies(getContext(), this.param.url);
    this.webView.loadUrl(this.param.url);
  }

  public void syncCookies(Context context, String url)
  {
    CookieSyncManager.createInstance(context);
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);
    // This clears every stored cookie, not just this URL's, so a logged-out user sends no token on
    // the next load.
    cookieManager.removeAllCookie();
    if (AccountUtils.isLoggedIn())
    {
      UserVo user = AccountUtils.getCurrentUser();
      // The token string is set as this URL's cookie exactly as stored; a null or empty token
      // means no cookie is set.
      if ((user != null) && (user.getToken() != null) && (!"".equals(user.getToken()))) {
        cookieManager.setCookie(url, user.getToken());
      }
    }
    CookieSyncManager.getInstance().sync();
  }

  final void showShareDialog()
  {
    ShareSDK.initSDK(getContext());
    OnekeyShare oks = new OnekeyShare();

    oks.setDialogMode();

    oks.disableSSOWhenAuthorize();

    oks.setNotification(R.drawable.ic_launcher,
      getString(R.string.app_name));

    // Every share field comes from shareInfo, which is only known to be present when createView
    // added the icon.
    oks.setTitle(this.param.shareInfo.getTitle());

    oks.setText(this.param.shareInfo.getContent());

    oks.setImageUrl(this.param.shareInfo.getImageurl());

    oks.setUrl(this.param.shareInfo.getShorturl());

    oks.show(getContext());
  }
}
