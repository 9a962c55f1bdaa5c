/*
 * Binds the deposit fragment's five view fields to views found by id in source, and clears them
 * again. findRequiredView fails when an id is missing, and its message carries the quoted field
 * text.
 */
package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class DepositFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.DepositFragment target, Object source) {
    target.calculateButton = (android.widget.Button) finder.findRequiredView(source, R.id.calculate, "field 'calculate'");
    target.earningsView = (android.widget.TextView) finder.findRequiredView(source, R.id.earnings, "field 'earnings'");
    target.productEarningsView = (android.widget.TextView) finder.findRequiredView(source, R.id.product_earnings, "field 'product_earnings'");
    target.amountInput = (android.widget.EditText) finder.findRequiredView(source, R.id.putin, "field 'putin'");
    target.deadlineInput = (android.widget.EditText) finder.findRequiredView(source, R.id.deadline, "field 'deadline'");
  }

  /**
   * Nulls every bound view so the fragment keeps no references to a discarded view hierarchy; any
   * later use of these fields would throw NullPointerException.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.DepositFragment target) {
    target.calculateButton = null;
    target.earningsView = null;
    target.productEarningsView = null;
    target.amountInput = null;
    target.deadlineInput = null;
  }
}
