/*
 * Binds the three views that FillPhoneNoFragment uses from an inflated layout by id, and reset
 * clears them again.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class FillPhoneNoFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment target, Object source) {
    View view;
    // Each view is looked up as required, so a layout without one of these ids fails here with the
    // quoted field name instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.etPhone = (android.widget.AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.next_step, "field 'next_step'");
    target.nextStep = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.phone_tip, "field 'phone_tip'");
    target.phoneTip = (android.widget.TextView) view;
  }

  /**
   * Drops the fragment's references to views that are going away.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.FillPhoneNoFragment target) {
    target.etPhone = null;
    target.nextStep = null;
    target.phoneTip = null;
  }
}
