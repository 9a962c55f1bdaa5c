package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TradeRecordListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, TradeRecordListFragment target, Object source)
  {
    target.ptrFrame = ((PtrClassicFrameLayout)finder.findRequiredView(source, 2131362335, "field 'mPtrFrame'"));
  }

  public static void reset(TradeRecordListFragment target)
  {
    target.ptrFrame = null;
  }
}
