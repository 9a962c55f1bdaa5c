/*
 * Click handler for the four-cell share grid. Id 0 fetches share info, 1 opens the logout
 * confirmation, 2 opens the app market and 3 pushes the feedback screen.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$2 implements AdapterView.OnItemClickListener {
    final HomeMoreFragment fragment;

    HomeMoreFragment$2(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
        View view, int position, long id) {
        CubeFragmentActivity activity =
            this.fragment.getContext();
        // The long id is converted through its decimal string: 2L becomes "2" and then 2. Ids
        // outside 0 to 3 fall to the default and do nothing, and an id beyond int range would
        // throw NumberFormatException.
        switch (Integer.valueOf(id + "").intValue()) {
        case 0:
            // 分享
            this.fragment.fetchShareInfo();
            break;
        case 1:
            // 退出登录
            this.fragment.showConfirmDialog(activity);
            break;
        case 2:
            // 应用商城
            this.fragment.openMarket(activity);
            break;
        case 3:
            // 意见反馈
            activity.pushFragmentToBackStack(FeedbackFragment.class, null);
            break;
        default:
            break;
        }
    }
}
