/*
 * Butter Knife binding for BeforeExchangeFragment: inject looks up each view by its id under
 * source, casts it to the field's type and stores it on the target, and reset clears the same
 * seven fields to null so the views are no longer held. findRequiredView fails when an id is
 * missing from the layout, naming the field in its message.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

/**
 * <p>
 * Field binding for Butter Knife's inject.
 */
public class BeforeExchangeFragment$$ViewInjector {

	public static void inject(final ButterKnife.Finder finder, final cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment target, Object source) {
		target.exchangeList = (ListView) finder.findRequiredView(source, R.id.beforeexchangeList, "field 'exchangeList'");
		target.goldBalanceView = (TextView) finder.findRequiredView(source, R.id.before_gold, "field 'goldBalanceView'");
		target.amountInput = (EditText) finder.findRequiredView(source, R.id.beforeexchange_putin, "field 'amountInput'");
		target.bankSpinner = (TextView) finder.findRequiredView(source, R.id.beforeexchange_spinner, "field 'bankSpinner'");
		target.exchangeButton = (Button) finder.findRequiredView(source, R.id.button_exchange, "field 'exchangeButton'");
		target.bankFrame = (FrameLayout) finder.findRequiredView(source, R.id.beforeexchange_frame, "field 'bankFrame'");
		// containerView is kept as a plain View, so no cast is needed; the popup is anchored to
		// it.
		target.containerView = finder.findRequiredView(source, R.id.containerView, "field 'containerView'");
	}

	public static void reset(cc.daldenex.goldpod.ui.fragment.BeforeExchangeFragment target) {
		target.exchangeList = null;
		target.goldBalanceView = null;
		target.amountInput = null;
		target.bankSpinner = null;
		target.exchangeButton = null;
		target.bankFrame = null;
		target.containerView = null;
	}

}
