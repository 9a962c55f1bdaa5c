package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the bag image, both texts and the layout that particles are added to. findRequiredView
 * throws when a view is absent, and the field name goes into its message.
 */
public class ParabolaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ParabolaFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362257, "field 'bagView'");
    target.bagView = (ImageView) view;
    view = finder.findRequiredView(source, 2131362258, "field 'summaryText'");
    target.summaryText = (TextView) view;
    view = finder.findRequiredView(source, 2131362259, "field 'detailText'");
    target.detailText = (TextView) view;
    view = finder.findRequiredView(source, 2131362256, "field 'relativeLayout'");
    target.container = (RelativeLayout) view;
  }

  /**
   * Nulls all four views so they are not held after the view is gone.
   */
  public static void reset(ParabolaFragment target) {
    target.bagView = null;
    target.summaryText = null;
    target.detailText = null;
    target.container = null;
  }
}
