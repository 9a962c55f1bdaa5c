/*
 * Binds the fragment's two view fields from an inflated layout and clears them again. inject looks
 * up each id through the Finder, which fails with the quoted field name if the view is absent,
 * then casts the view to the field's type. reset sets both fields back to null.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.DropDownListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RewardRecordsTabFragment$$ViewInjector {
  public static void inject(Finder finder, RewardRecordsTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rewardrecords, "field 'rewardRecordsListView'");
    target.rewardRecordsListView = (DropDownListView)view;
    view = finder.findRequiredView(source, R.id.rewardrecords_frame, "field 'ptrFrame'");
    target.ptrFrame = (PtrClassicFrameLayout)view;
  }

  public static void reset(RewardRecordsTabFragment target) {
    target.rewardRecordsListView = null;
    target.ptrFrame = null;
  }
}
