/*
 * Binds the fragment's view fields to views in an inflated layout through ButterKnife's Finder,
 * and clears them again. inject looks up each id in source and casts the view to its field's type,
 * while reset nulls the same five fields so the views can be released with their hierarchy.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

import com.viewpagerindicator.TabPageIndicator;

public class HomeMyBeanFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, naming the quoted field, so the
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.viewpager_tabs, "field 'indicator'");
    // The cast throws ClassCastException if the layout puts another view type at this id.
    target.indicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.layout_pager, "field 'pager'");
    target.pager = (ViewPager) view;
    
    view = finder.findRequiredView(source, R.id.home_total_reward, "field 'totalRewardView'");
    target.totalRewardView = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_red_packet, "field 'redPacketView'");
    target.redPacketView = (TextView) view;
    view = finder.findRequiredView(source, R.id.home_total_cash, "field 'totalCashView'");
    target.totalCashView = (TextView) view;
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.HomeMyBeanFragment target) {
	target.indicator = null;
    target.pager = null;
    target.totalRewardView = null;
    target.redPacketView = null;
    target.totalCashView = null;
  }
}
