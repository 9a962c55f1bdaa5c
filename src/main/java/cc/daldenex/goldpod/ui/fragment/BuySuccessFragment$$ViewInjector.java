/*
 * Butter Knife binding for BuySuccessFragment: inject finds the two summary TextViews and two
 * Buttons by id under source and stores them on the target, while reset sets the same four fields
 * back to null. Each lookup is required, so a layout lacking any id fails at inject time.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

/**
 * <p>
 * Field binding for Butter Knife's inject.
 */
public class BuySuccessFragment$$ViewInjector {

	public static void inject(final ButterKnife.Finder finder, final cc.daldenex.goldpod.ui.fragment.BuySuccessFragment target, Object source) {
		target.applySumView = (TextView) finder.findRequiredView(source, R.id.applySum, "field 'applySumView'");
		target.fundCodeView = (TextView) finder.findRequiredView(source, R.id.fundCode, "field 'fundCodeView'");
		target.nextApplyButton = (Button) finder.findRequiredView(source, R.id.next_apply, "field 'nextApplyButton'");
		target.nextWealthButton = (Button) finder.findRequiredView(source, R.id.next_wealth, "field 'nextWealthButton'");
	}

	public static void reset(cc.daldenex.goldpod.ui.fragment.BuySuccessFragment target) {
		target.applySumView = null;
		target.fundCodeView = null;
		target.nextApplyButton = null;
		target.nextWealthButton = null;
	}

}
