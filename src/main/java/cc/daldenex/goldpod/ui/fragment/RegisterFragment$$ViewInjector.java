/*
 * Binds RegisterFragment's seven input and control views to views looked up by id in a source.
 * reset sets all seven back to null.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class RegisterFragment$$ViewInjector {
  public static void inject(Finder finder, RegisterFragment target, Object source) {
    // findRequiredView fails when the id is absent. The quoted strings here name the view ids
    // rather than the Java fields, and they serve only as the description in that failure.
    target.passwordInput = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.eyeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.cb_eye, "field 'cb_eye'");
    target.validatorInput = (EditText) finder.findRequiredView(source, R.id.message_validator, "field 'message_validator'");
    target.agreeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'");
    target.getValidatorButton = (Button) finder.findRequiredView(source, R.id.get_validator, "field 'get_validator'");
    target.protocolLinkView = (TextView) finder.findRequiredView(source, R.id.tv_link1, "field 'tv_link1'");
    target.registerButton = (Button) finder.findRequiredView(source, R.id.b_register, "field 'b_register'");
  }

  /**
   * Must mirror inject: any field added there needs a null here, so the fragment stops holding the
   * views after unbinding.
   */
  public static void reset(RegisterFragment target) {
    target.passwordInput = null;
    target.eyeCheckBox = null;
    target.validatorInput = null;
    target.agreeCheckBox = null;
    target.getValidatorButton = null;
    target.protocolLinkView = null;
    target.registerButton = null;
  }
}
