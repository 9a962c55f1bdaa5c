/*
 * Fetches share details for a tapped banner activity. On a success code, it opens the activity's
 * page in a WebViewFragment with sharing turned on. call runs the request in the background
 * through the injected financePlatformService. onSuccess hands the response to
 * handleShareResponse, which stores the ShareVo on the fragment before pushing the web view.
 * onFinally clears the fragment's shareTask reference.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import retrofit.RetrofitError;

class HomeGoldFragment$5
    extends SafeAsyncTask<RestResponse<ShareVo>> {
    HomeGoldFragment$5(HomeGoldFragment fragment, ActivityVo item) {
        this.fragment = fragment;
        this.item = item;
    }

    final HomeGoldFragment fragment;

    final ActivityVo item;

    @Override
    public void onSuccess(RestResponse<ShareVo> rVo) {
        handleShareResponse(rVo);
    }

    public RestResponse<ShareVo> call()
        throws Exception {
        // The activity id is sent as text, so item.getId must not return null here.
        return fragment.financePlatformService.fetchShareInfo("3", item.getId().toString());
    }

    @Override
    protected void onThrowable(Throwable e) {
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.dialog_title_error, "\u7f51\u7edc\u5f02\u5e38", "\u8bf7\u7a0d\u540e\u518d\u8bd5!");
        }
    }

    @Override
    protected void onFinally() {
        // Dropping the reference lets the fragment see that no share task is held.
        fragment.shareTask = null;
    }

    public void handleShareResponse(RestResponse<ShareVo> rVo) {
        // Success is decided by comparing the response's message code with SHARE_QUERY_SUCC. Any
        // other code shows the server's summary and detail in an error dialog instead, and no page
        // is opened.
        if ((rVo.getMessage().getCode()).equals(MsgCode.SHARE_QUERY_SUCC.getCode())) {
            fragment.share = rVo.getValue();
            Ln.info("<<<" + fragment.share.getTitle() + ">>>");
            Ln.info("<<<" + fragment.share.getContent() + ">>>");
            Ln.info("<<<" + fragment.share.getShorturl() + ">>>");
            Ln.info("<<<" + fragment.share.getImageurl() + ">>>");
            Ln.info("<<<" + item.getId() + ">>>");
            Ln.info("<<<" + item.getName() + ">>>");
            // The page title and URL come from the banner item, while the share payload comes from
            // the response.
            WebViewFragment$WebViewParam webViewParam = new WebViewFragment$WebViewParam();
            webViewParam.title = item.getName();
            webViewParam.url = item.getUrl();
            webViewParam.showShare = true;
            webViewParam.shareInfo = rVo.getValue();
            fragment.getContext().pushFragmentToBackStack(WebViewFragment.class, webViewParam);
        } else {
            ShowMessageDialog.show(fragment.getActivity(), R.string.dialog_title_error, rVo.getMessage().getSummary(), rVo.getMessage().getDetail());
        }
    }
}
