package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.domain.ShareVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import retrofit.RetrofitError;

/**
 * Looks up share info off the main thread and, on success, opens a web page that can be shared.
 */
class HomeMoreFragment$10 extends SafeAsyncTask<RestResponse<ShareVo>> {
    final HomeMoreFragment outer;

    HomeMoreFragment$10(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public RestResponse<ShareVo> call() {
        return fetchShare();
    }

    public RestResponse<ShareVo> fetchShare() {
        return this.outer.financePlatformService.fetchShareInfo("0", "");
    }

    public void handleShareResponse(RestResponse<ShareVo> paramRestResponse) {
        // Only SHARE_QUERY_SUCC counts as success. Any other code shows the server's summary and
        // detail.
        if (paramRestResponse.getMessage().getCode()
            .equals(MsgCode.SHARE_QUERY_SUCC.getCode())) {
            // Stored on the fragment so the share data outlives this task.
            this.outer.shareVo = paramRestResponse.getValue();

            WebViewFragment$WebViewParam param = new WebViewFragment$WebViewParam();
            param.title = (paramRestResponse.getValue().getTitle());
            param.url = (paramRestResponse.getValue().getShorturl());
            // The web view gets the same ShareVo to use when sharing.
            param.showShare = true;
            param.shareInfo = paramRestResponse.getValue();
            this.outer.getContext()
                .pushFragmentToBackStack(WebViewFragment.class, param);
        } else {
            ShowMessageDialog.show(this.outer.getActivity(), R.string.ok,
                    paramRestResponse.getMessage().getSummary(), paramRestResponse
                        .getMessage().getDetail());
        }
    }

    @Override
    protected void onException(Exception paramThrowable) {
        // Only network errors are shown to the user. Other exceptions show nothing.
        if ((paramThrowable instanceof RetrofitError)) {
            ShowMessageDialog.show(this.outer.getActivity(), 1000,
                    R.string.ok, "网络异常", "请稍后再试!");
        }
    }

    @Override
    protected void onFinally() {
        // Runs on success and on failure, so the task reference is always released.
        this.outer.shareTask = null;
    }

    @Override
    public void onSuccess(RestResponse<ShareVo> paramRestResponse) {
        handleShareResponse(paramRestResponse);
    }
}
