/*
 * Binds the fragment's two view fields to the views with the matching ids inside source, failing
 * with the quoted field name if an id is missing. reset clears both fields so the views can be
 * released.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class YesterdayIncomeListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final YesterdayIncomeListFragment target, Object source)
  {
    target.todayIncomeText = (TextView)finder.findRequiredView(source, R.id.todayIncomeData, "field 'todayIncomeText'");
    target.ptrFrame = (PtrClassicFrameLayout)finder.findRequiredView(source, R.id.yesterday_ptr_frame, "field 'ptrFrame'");
  }

  public static void reset(YesterdayIncomeListFragment target)
  {
    target.todayIncomeText = null;
    target.ptrFrame = null;
  }
}
