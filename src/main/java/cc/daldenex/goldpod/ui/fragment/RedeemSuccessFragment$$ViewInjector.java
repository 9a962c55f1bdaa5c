/*
 * Binds RedeemSuccessFragment's two text views and two buttons to views looked up by id in a
 * source, and clears those fields again. inject must run before the fragment touches any of them.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class RedeemSuccessFragment$$ViewInjector {
  public static void inject(Finder finder, RedeemSuccessFragment target, Object source) {
    // findRequiredView fails when the id is absent, and the quoted string names the field in that
    // failure.
    target.applySumView = (TextView) finder.findRequiredView(source, R.id.applySum, "field 'applySumView'");
    target.fundCodeView = (TextView) finder.findRequiredView(source, R.id.fundCode, "field 'fundCodeView'");
    target.nextApplyButton = (Button) finder.findRequiredView(source, R.id.next_apply, "field 'nextApplyButton'");
    target.nextWealthButton = (Button) finder.findRequiredView(source, R.id.next_wealth, "field 'nextWealthButton'");
  }

  public static void reset(RedeemSuccessFragment target) {
    target.applySumView = null;
    target.fundCodeView = null;
    target.nextApplyButton = null;
    target.nextWealthButton = null;
  }
}
