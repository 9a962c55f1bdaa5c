package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$2 implements AdapterView.OnItemClickListener {
    final HomeMoreFragment outer;

    HomeMoreFragment$2(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
        View paramView, int paramInt, long paramLong) {
        CubeFragmentActivity localBaseFragmentActivity =
            this.outer.getContext();
        // The long id goes through a string to become an int. An id outside int range would throw
        // NumberFormatException. The cases follow the order items are added in setupShareGrid.
        switch (Integer.valueOf(paramLong + "").intValue()) {
        case 0:
            // 分享
            this.outer.fetchShareInfo();
            break;
        case 1:
            // 退出登录
            this.outer.showConfirmDialog(localBaseFragmentActivity);
            break;
        case 2:
            // 应用商城
            HomeMoreFragment.accessOpenMarket(this.outer, localBaseFragmentActivity);
            break;
        case 3:
            // 意见反馈
            localBaseFragmentActivity.pushFragmentToBackStack(FeedbackFragment.class, null);
            break;
        default:
            break;
        }
    }
}
