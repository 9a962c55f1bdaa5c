/*
 * Binds the fragment's helpList to the R.id.helpList view, failing with the quoted field
 * description if the layout lacks it, and nulls the field on reset.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class HelpCenterFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.HelpCenterFragment target, Object source) {
    target.helpList = (ListView) finder.findRequiredView(source, R.id.helpList, "field 'helpList'");
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.HelpCenterFragment target) {
    target.helpList = null;
  }
}
