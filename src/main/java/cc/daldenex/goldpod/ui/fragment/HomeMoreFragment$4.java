/*
 * Handles taps on the rows of the more page's service list, where the row id picks the action:
 * checking for an update, offering the service phone, or pushing the about page onto the
 * activity's back stack.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$4 implements AdapterView.OnItemClickListener {
    /**
     * The outer fragment; every action runs through it or through its activity.
     */
    final HomeMoreFragment fragment;

    HomeMoreFragment$4(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
        View view, int position, long id) {
        CubeFragmentActivity activity =
            this.fragment.getContext();
        // The cases follow the order rows are added in setupServiceList. The version row only
        // shows the current version, so its id 2 does nothing.
        switch (Integer.valueOf(id + "").intValue()) {
        // The long id reaches the switch as an int read from its decimal text, so an id outside
        // int range would throw NumberFormatException before any case is chosen.
        case 0:
            // 检测升级
            this.fragment.checkUpdate();
            break;
        case 1:
            // 电话客服
            this.fragment.showPromptDialog(activity);
            break;
        case 3:
            // 关于我们
            activity.pushFragmentToBackStack(AboutUsFragment.class, null);
            break;
        default:
            break;
        }
    }
}
