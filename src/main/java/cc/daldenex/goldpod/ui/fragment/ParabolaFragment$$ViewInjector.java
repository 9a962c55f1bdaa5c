/*
 * Binds ParabolaFragment's bag image, summary and detail texts and the RelativeLayout that
 * receives the particles to views found by id in source; a missing id fails with the quoted field
 * name. reset nulls all four fields so the fragment stops holding the views.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

public class ParabolaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ParabolaFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bagView, "field 'bagView'");
    target.bagView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.summaryText, "field 'summaryText'");
    target.summaryText = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailText, "field 'detailText'");
    target.detailText = (TextView) view;
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'container'");
    target.container = (RelativeLayout) view;
  }

  public static void reset(ParabolaFragment target) {
    target.bagView = null;
    target.summaryText = null;
    target.detailText = null;
    target.container = null;
  }
}
