/*
 * Binds AttentionsFragment's two view fields to views found in a source by id, and clears them
 * again in reset.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import cc.daldenex.goldpod.ui.view.DropDownListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AttentionsFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.AttentionsFragment target, Object source) {
    View view;
    // findRequiredView is given a description of the field for its error message when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.lv_principalRatio, "field 'listView'");
    target.listView = (DropDownListView) view;
  }

  /**
   * Sets both fields back to null so the fragment drops its view references.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.AttentionsFragment target) {
    target.mPtrFrame = null;
    target.listView = null;
  }
}
