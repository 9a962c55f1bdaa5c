/*
 * Binds the about-screen views into an AboutUsFragment. inject looks up four views by id in the
 * given source and casts them onto the fragment's fields. reset sets the same four fields back to
 * null, so the fragment stops holding those views. inject has to run before any code reads the
 * fields.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

public class AboutUsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutUsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceEmail, "field 'serviceEmail'");
    target.serviceEmailLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.website, "field 'website'");
    target.websiteLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.serviceEmailData, "field 'serviceEmailData'");
    target.serviceEmailText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.websiteContent, "field 'websiteContent'");
    target.websiteText = (android.widget.TextView) view;
  }

  public static void reset(AboutUsFragment target) {
    target.serviceEmailLayout = null;
    target.websiteLayout = null;
    target.serviceEmailText = null;
    target.websiteText = null;
  }
}
