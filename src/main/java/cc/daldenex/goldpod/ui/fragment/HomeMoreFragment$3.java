/*
 * Click handler for the center list that maps item ids 0, 1 and 2 to the activity, help and
 * message center screens, pushing each with no argument.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import in.srain.cube.app.CubeFragmentActivity;

class HomeMoreFragment$3 implements AdapterView.OnItemClickListener {
    final HomeMoreFragment fragment;

    HomeMoreFragment$3(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
        View view, int position, long id) {
        CubeFragmentActivity activity =
            this.fragment.getContext();
        // Uses the same string-based id conversion as the grid handler; an id outside 0 to 2
        // matches no case and the method simply returns.
        switch (Integer.valueOf(id + "").intValue()) {
        case 0:
            activity.pushFragmentToBackStack(ActivityCenterFragment.class,
                null);
            return;
        case 1:
            activity.pushFragmentToBackStack(HelpCenterFragment.class, null);
            return;
        case 2:
            activity.pushFragmentToBackStack(MessageCenterFragment.class, null);
            return;
        }
    }
}
