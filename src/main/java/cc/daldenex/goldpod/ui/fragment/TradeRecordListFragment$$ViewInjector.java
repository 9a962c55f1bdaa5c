/*
 * Binds ptrFrame to the view with id trade_record_ptr_frame in the given source, and
 * findRequiredView fails if that view is absent; reset clears the field again.
 */
package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TradeRecordListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, TradeRecordListFragment target, Object source)
  {
    target.ptrFrame = (PtrClassicFrameLayout)finder.findRequiredView(source, R.id.trade_record_ptr_frame, "field 'ptrFrame'");
  }

  public static void reset(TradeRecordListFragment target)
  {
    target.ptrFrame = null;
  }
}
