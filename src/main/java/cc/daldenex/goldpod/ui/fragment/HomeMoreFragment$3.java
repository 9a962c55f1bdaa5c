package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import cc.daldenex.goldpod.domain.MoreListRow;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$3 implements AdapterView.OnItemClickListener {
    final HomeMoreFragment outer;

    HomeMoreFragment$3(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView,
        View paramView, int paramInt, long paramLong) {
        MoreListRow row = (MoreListRow) paramAdapterView.getAdapter()
                .getItem(paramInt);
        CubeFragmentActivity activity =
            this.outer.getContext();
        // Ids follow the row order in setupCenterList. Any other id is ignored.
        switch (Integer.valueOf(paramLong + "").intValue()) {
        case 0:
            activity.pushFragmentToBackStack(ActivityCenterFragment.class,
                null);
            return;
        case 1:
            activity.pushFragmentToBackStack(HelpCenterFragment.class, null);
            return;
        case 2:
            // The message center row is the one whose unread count is updated by bus events.
            activity.pushFragmentToBackStack(MessageCenterFragment.class, null);
            return;
        }
    }
}
