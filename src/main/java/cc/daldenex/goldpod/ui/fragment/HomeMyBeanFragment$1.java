/*
 * Loads the user's bean pod for HomeMyBeanFragment and fills its summary views. call runs
 * fetchBeanPod, which stores the result in the fragment's beanPod field. onThrowable shows a
 * dialog for RetrofitError only. onFinally installs the rules click listener and writes the three
 * totals, but only when beanPod is set.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import java.text.DecimalFormat;

import retrofit.RetrofitError;

class HomeMyBeanFragment$1 extends SafeAsyncTask<Boolean> {
    final HomeMyBeanFragment fragment;

    HomeMyBeanFragment$1(HomeMyBeanFragment homeMyBeanFragment) {
        this.fragment = homeMyBeanFragment;
    }

    @Override
    public Boolean call() {
        return fetchBeanPod();
    }

    @Override
    protected void onThrowable(Throwable e) {
        if (e instanceof RetrofitError) {
            // Other throwable types get no dialog here.
            ShowMessageDialog.show(this.fragment.getActivity(), 1000, R.string.error_http_server, "网络异常", "请稍后再试!");
        }
    }

    @Override
    protected void onFinally() {
        // If beanPod is still null, for example after a failed first load, the views and listener
        // are left unchanged.
        if (this.fragment.beanPod != null) {
            this.fragment.getTitleHeaderBar().getRightViewContainer().setOnClickListener(new HomeMyBeanFragment$1$1(this));
            // "0.00" always prints two decimals: 3.5 becomes "3.50" and 12 becomes "12.00". The
            // total reward instead uses its own string form.
            DecimalFormat df = new DecimalFormat("0.00");
            this.fragment.totalRewardView.setText(String.format("%s", this.fragment.beanPod.getTotalReward()));
            this.fragment.redPacketView.setText(df.format(this.fragment.beanPod.getRedPacket()));
            this.fragment.totalCashView.setText(df.format(this.fragment.beanPod.getTotalCash()));
        }
    }

    public Boolean fetchBeanPod() {
        this.fragment.beanPod = this.fragment.serviceProvider.createFinancePlatformService(this.fragment.getActivity()).fetchUserBeanPod().getValue();
        // Returns true whenever the fetch does not throw.
        return true;
    }
}
