/*
 * Binds the three widgets of ResetPwdFragment from a view hierarchy by resource id, failing with a
 * message that names the field when a view is absent, and sets the same fields back to null.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

/** A tool to inject views into the specified fragment. */
public class ResetPwdFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.ResetPwdFragment target, Object source) {
    target.passwordField = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.eyeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.cb_eye, "field 'cb_eye'");
    target.confirmButton = (Button) finder.findRequiredView(source, R.id.b_confirm, "field 'b_confirm'");
  }

  /**
   * Drops the view references so the fragment keeps none once its views are released.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.ResetPwdFragment target) {
    target.passwordField = null;
    target.eyeCheckBox = null;
    target.confirmButton = null;
  }
}
