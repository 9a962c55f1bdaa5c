/*
 * Binds the fragment's TabPageIndicator and ViewPager to R.id.indicator and R.id.pager in the
 * given source, failing with the field description if either is missing, and nulls both fields on
 * reset.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import com.viewpagerindicator.TabPageIndicator;

public class HomeFinanceFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.HomeFinanceFragment target, Object source) {
    target.indicator = (TabPageIndicator) finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.pager = (ViewPager) finder.findRequiredView(source, R.id.pager, "field 'pager'");
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.HomeFinanceFragment target) {
    target.indicator = null;
    target.pager = null;
  }
}
