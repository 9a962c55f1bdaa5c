/*
 * Binds the fragment's list, total text and pull-to-refresh frame from an inflated view, and reset
 * clears them again.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TotalIncomeListFragment$$ViewInjector {
  public static void inject(Finder finder, final TotalIncomeListFragment target, Object source) {
      // findRequiredView fails with the quoted field name in its message when an id is missing, so
      // all three ids must be in the layout.
      target.incomeList = (ListView) finder.findRequiredView(source, R.id.totalincome_lv_data, "field 'incomeList'");
      target.totalIncomeText = (TextView) finder.findRequiredView(source, R.id.totalincome_data, "field 'totalIncomeText'");
      target.ptrFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.mPtrFrame, "field 'ptrFrame'");
  }

  public static void reset(TotalIncomeListFragment target) {
      target.incomeList = null;
      target.totalIncomeText = null;
      target.ptrFrame = null;
  }
}
