/*
 * Binds the activity-center views into an ActivityCenterFragment. inject looks up the list and the
 * pull-to-refresh frame by id and casts them onto its fields, and reset clears both fields.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

public class ActivityCenterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActivityCenterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activityCenterList, "field 'activityCenterList'");
    target.activityList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.activity_center_ptr_frame, "field 'mPtrFrame'");
    target.ptrFrame = (in.srain.cube.views.ptr.PtrClassicFrameLayout) view;
  }

  public static void reset(ActivityCenterFragment target) {
    target.activityList = null;
    target.ptrFrame = null;
  }
}
