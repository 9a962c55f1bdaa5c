/*
 * Binds the password field, eye toggle and confirm button of ResetPwdFromMstrFragment by resource
 * id, failing with a message that names the field when a view is missing, and resets those fields
 * to null.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

/** A tool to inject views into the specified fragment. */
public class ResetPwdFromMstrFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment target, Object source) {
    target.passwordField = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.eyeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.cb_eye, "field 'cb_eye'");
    target.confirmButton = (Button) finder.findRequiredView(source, R.id.b_confirm, "field 'b_confirm'");
  }

  /**
   * Clears the references so the fragment keeps no views once they are released.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.ResetPwdFromMstrFragment target) {
    target.passwordField = null;
    target.eyeCheckBox = null;
    target.confirmButton = null;
  }
}
