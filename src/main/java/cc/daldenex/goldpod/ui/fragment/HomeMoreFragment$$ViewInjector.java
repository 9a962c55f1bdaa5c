package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class HomeMoreFragment$$ViewInjector {
  /**
   * Each view is required, so a layout without one of these ids fails here. The target fields must
   * stay non-private.
   */
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.HomeMoreFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362231, "field 'lvMoreCenter'");
    target.centerList = (ListView) view;
    view = finder.findRequiredView(source, 2131362233, "field 'lvMoreService'");
    target.serviceList = (ListView) view;
    view = finder.findRequiredView(source, 2131362232, "field 'gvMoreShare'");
    target.shareGrid = (GridView) view;
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.HomeMoreFragment target) {
    target.centerList = null;
    target.serviceList = null;
    target.shareGrid = null;
  }
}
