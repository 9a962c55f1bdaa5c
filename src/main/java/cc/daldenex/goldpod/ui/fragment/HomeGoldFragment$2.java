/*
 * Background load behind pull-to-refresh. call fetches a page of activities and the featured fund.
 * onFinally then pushes what was loaded into the banner and fund views and ends the refresh
 * animation. Results are kept in fields so that onFinally can read them: activities is stored
 * here, and the fund on the fragment.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.ActivityVo;
import cc.daldenex.goldpod.domain.PageVo;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import java.util.List;

import retrofit.RetrofitError;

class HomeGoldFragment$2
    extends SafeAsyncTask<Boolean> {

    private List<ActivityVo> activities;

    HomeGoldFragment$2(HomeGoldFragment fragment) {
        this.fragment = fragment;
    }

    final HomeGoldFragment fragment;

    public Boolean call()
        throws Exception {
        // Both requests use a service built from the current activity through serviceProvider, not
        // the injected financePlatformService.
        PageVo<ActivityVo> page = fragment.serviceProvider.createFinancePlatformService(fragment.getActivity())
            .fetchActivities(0, 3, 0)
            .getValue();
        activities = page.getList();
        fragment.fund = fragment.serviceProvider.createFinancePlatformService(fragment.getActivity())
            .fetchFeaturedFund()
            .getValue();
        return true;
    }

    @Override
    protected void onThrowable(Throwable e) {
        // Only Retrofit errors show the fixed error dialog; other exceptions produce no message
        // here.
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(fragment.getActivity(), 1000, R.string.dialog_title_error, "\u7f51\u7edc\u5f02\u5e38", "\u8bf7\u7a0d\u540e\u518d\u8bd5!");
        }
    }

    @Override
    protected void onFinally() {
        fragment.bannerAdapter.setItems(activities);
        fragment.bannerView.setBannerAdapter(fragment.bannerAdapter);
        // fund is assigned only after fetchFeaturedFund returns. If this load failed earlier, fund
        // keeps the value from an earlier load and bindFund shows those earlier values.
        if (fragment.fund != null) {
            fragment.bindFund(fragment.fund);
        }
        // refreshComplete ends the refresh state the pull handler started, so the header can
        // close.
        fragment.ptrFrame.refreshComplete();
    }
}
