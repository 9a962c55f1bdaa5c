/*
 * Repeats the bean-pod load of HomeMyBeanFragment$1 when the fragment is returned to with data,
 * keeping that data to show a server message after the refresh. call stores the fetched bean pod
 * in the fragment. onFinally fills the rules listener and the three totals. If the kept result is
 * a RestResponse whose message code matches one of two codes, it then shows that message's summary
 * and detail in a dialog. RetrofitError failures show the fixed network dialog instead.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import java.text.DecimalFormat;

import retrofit.RetrofitError;

class HomeMyBeanFragment$2 extends SafeAsyncTask<Boolean> {
    final HomeMyBeanFragment fragment;
    /**
     * Whatever onBackWithData received; it may be any type or null, and only a RestResponse leads
     * to the extra dialog.
     */
    final Object result;

    HomeMyBeanFragment$2(HomeMyBeanFragment homeMyBeanFragment, Object obj) {
        this.fragment = homeMyBeanFragment;
        this.result = obj;
    }

    @Override
    public Boolean call() {
        return fetchBeanPod();
    }

    @Override
    protected void onThrowable(Throwable e) {
        // Other throwable types are not reported.
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(this.fragment.getActivity(), 1000, R.string.error_http_server, "网络异常", "请稍后再试!");
        }
    }

    @Override
    protected void onFinally() {
        // With no bean pod, the result message is skipped too, so a failed first fetch shows
        // neither totals nor the message.
        if (this.fragment.beanPod != null) {
            this.fragment.getTitleHeaderBar().getRightViewContainer().setOnClickListener(new HomeMyBeanFragment$2$1(this));
            DecimalFormat df = new DecimalFormat("0.00");
            this.fragment.totalRewardView.setText(String.format("%s", this.fragment.beanPod.getTotalReward()));
            this.fragment.redPacketView.setText(df.format(this.fragment.beanPod.getRedPacket()));
            this.fragment.totalCashView.setText(df.format(this.fragment.beanPod.getTotalCash()));
            // instanceof is false for null, so a null result falls through here.
            if (this.result instanceof RestResponse) {
                RestResponse<?> mResponse = (RestResponse) this.result;
                // Precondition: a RestResponse result carries a message with a non-null code,
                // since both are dereferenced here.
                if (mResponse.getMessage().getCode().equals("0227")) {
                    // Both matching codes show the same dialog; any other code shows nothing.
                    ShowMessageDialog.show(this.fragment.getActivity(), R.string.error_http_server, mResponse.getMessage().getSummary(), mResponse.getMessage().getDetail());
                } else if (mResponse.getMessage().getCode().equals("2228")) {
                    ShowMessageDialog.show(this.fragment.getActivity(), R.string.error_http_server, mResponse.getMessage().getSummary(), mResponse.getMessage().getDetail());
                }
            }
        }
    }

    public Boolean fetchBeanPod() {
        // The fetched value replaces whatever beanPod held before.
        this.fragment.beanPod = this.fragment.serviceProvider.createFinancePlatformService(this.fragment.getActivity()).fetchUserBeanPod().getValue();
        return true;
    }
}
