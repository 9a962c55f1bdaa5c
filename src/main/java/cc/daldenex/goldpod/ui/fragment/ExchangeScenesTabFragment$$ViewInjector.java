/*
 * Copies the list and the pull-to-refresh frame out of the inflated layout into the fragment, and
 * sets both back to null on reset. findRequiredView fails when either id is missing from the
 * layout.
 */
package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

import cc.daldenex.goldpod.ui.view.DropDownListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExchangeScenesTabFragment$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, final ExchangeScenesTabFragment target, Object source)
  {
    target.exchangeActivityList = (DropDownListView) finder.findRequiredView(source, R.id.exchangeActivityList, "field 'exchangeActivityList'");
    target.ptrFrame = (PtrClassicFrameLayout) finder.findRequiredView(source, R.id.exchange_ptr_frame, "field 'ptrFrame'");
  }

  public static void reset(ExchangeScenesTabFragment target)
  {
    target.exchangeActivityList = null;
    target.ptrFrame = null;
  }
}
