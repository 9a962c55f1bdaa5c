/*
 * Binds the pull-to-refresh frame and the drop-down list of FinanceFragment from an inflated view.
 * reset clears both fields when the view is released.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class FinanceFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.FinanceFragment target, Object source) {
    View view;
    // A layout lacking either id fails at this point with the quoted description and does not
    // leave a null field.
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.lv_principalRatio, "field 'listView'");
    target.listView = (cc.daldenex.goldpod.ui.view.DropDownListView) view;
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.FinanceFragment target) {
    target.refreshLayout = null;
    target.listView = null;
  }
}
