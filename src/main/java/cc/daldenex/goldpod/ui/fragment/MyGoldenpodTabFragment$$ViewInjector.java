/*
 * Binds MyGoldenpodTabFragment's list and pull-to-refresh frame to views found by id in source,
 * failing with the quoted field name if an id is absent; reset nulls both fields so the fragment
 * drops its view references.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyGoldenpodTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MyGoldenpodTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goldenpod_activity_list, "field 'activityList'");
    target.activityList = (ListView) view;
    view = finder.findRequiredView(source, R.id.mPtrFrame, "field 'pullToRefreshFrame'");
    target.pullToRefreshFrame = (PtrClassicFrameLayout) view;
  }

  public static void reset(MyGoldenpodTabFragment target) {
    target.activityList = null;
    target.pullToRefreshFrame = null;
  }
}
