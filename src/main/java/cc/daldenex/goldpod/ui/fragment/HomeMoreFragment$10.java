/*
 * Background task that asks the finance service for share content and, on the success code, opens
 * that content in a web-view screen with sharing switched on. call runs the fetch, and onSuccess
 * passes the response to handleShareResponse. onException reports network errors. onFinally clears
 * the fragment's shareTask field.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import retrofit.RetrofitError;

class HomeMoreFragment$10 extends SafeAsyncTask<RestResponse<ShareVo>> {
    final HomeMoreFragment fragment;

    HomeMoreFragment$10(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RestResponse<ShareVo> call() {
        return fetchShare();
    }

    public RestResponse<ShareVo> fetchShare() {
        // The same two fixed arguments are passed on every share request.
        return this.fragment.financePlatformService.fetchShareInfo("0", "");
    }

    public void handleShareResponse(RestResponse<ShareVo> response) {
        // Only the share-query success code opens the page; any other code shows the server's own
        // summary and detail in a dialog.
        if (response.getMessage().getCode()
            .equals(MsgCode.SHARE_QUERY_SUCC.getCode())) {
            // The value object is also kept on the fragment, beside the copy passed inside the
            // web-view parameters.
            this.fragment.shareVo = response.getValue();

            WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
            param.title = response.getValue().getTitle();
            param.url = response.getValue().getShorturl();
            // With showShare set, shareInfo gives the web view the same value object the title and
            // short URL came from.
            param.showShare = true;
            param.shareInfo = response.getValue();
            this.fragment.getContext()
                .pushFragmentToBackStack(WebViewFragment.class, param);
        } else {
            ShowMessageDialog.show(this.fragment.getActivity(), R.string.ok,
                    response.getMessage().getSummary(), response
                        .getMessage().getDetail());
        }
    }

    @Override
    protected void onException(Exception e) {
        // Only Retrofit errors produce the network-error, try-later dialog; other exceptions end
        // the task with no feedback.
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(this.fragment.getActivity(), 1000,
                    R.string.ok, "网络异常", "请稍后再试!");
        }
    }

    @Override
    protected void onFinally() {
        this.fragment.shareTask = null;
    }

    @Override
    public void onSuccess(RestResponse<ShareVo> response) {
        handleShareResponse(response);
    }
}
