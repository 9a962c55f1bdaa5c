/*
 * ButterKnife helper that binds the fragment's two list views and its share grid from the inflated
 * layout by resource id. findRequiredView fails with the quoted field name when an id is absent.
 * reset nulls the same three fields again.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class HomeMoreFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.HomeMoreFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvMoreCenter, "field 'lvMoreCenter'");
    target.centerList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lvMoreService, "field 'lvMoreService'");
    target.serviceList = (ListView) view;
    view = finder.findRequiredView(source, R.id.gvMoreShare, "field 'gvMoreShare'");
    target.shareGrid = (GridView) view;
  }

  /**
   * Clears exactly the fields inject sets, leaving the injected services untouched.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.HomeMoreFragment target) {
    target.centerList = null;
    target.serviceList = null;
    target.shareGrid = null;
  }
}
