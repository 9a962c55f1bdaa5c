package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$4 implements AdapterView.OnItemClickListener {
    final HomeMoreFragment outer;

    HomeMoreFragment$4(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
        View paramView, int paramInt, long paramLong) {
        CubeFragmentActivity localBaseFragmentActivity =
            this.outer.getContext();
        // The cases follow the order rows are added in setupServiceList. The version row only
        // shows the current version, so its id 2 does nothing.
        switch (Integer.valueOf(paramLong + "").intValue()) {
        case 0:
            // 检测升级
            this.outer.checkUpdate();
            break;
        case 1:
            // 电话客服
            this.outer.showPromptDialog(localBaseFragmentActivity);
            break;
        case 3:
            // 关于我们
            localBaseFragmentActivity.pushFragmentToBackStack(AboutUsFragment.class, null);
            break;
        default:
            break;
        }
    }
}
