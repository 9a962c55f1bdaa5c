/*
 * Looks up the password-reset fragment's four text fields and two buttons by id in the given
 * source, assigns them to its fields, and clears them again. findRequiredView throws when a
 * required id is absent, so a layout that lacks any of these views fails at binding time.
 */
package cc.daldenex.goldpod.ui.fragment;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class EditLoginPwdFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment target, Object source) {
    target.realNameInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
    target.userNumInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_user_num, "field 'et_user_num'");
    target.phoneNumInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
    target.validatorInput = (android.widget.EditText) finder.findRequiredView(source, R.id.et_validator_num, "field 'et_validator_num'");
    target.validatorButton = (android.widget.Button) finder.findRequiredView(source, R.id.b_get_validator, "field 'b_get_validator'");
    target.nextStepButton = (android.widget.Button) finder.findRequiredView(source, R.id.b_next_step, "field 'b_next_step'");
  }

  /**
   * Drops all six view references once the view hierarchy is gone.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.EditLoginPwdFragment target) {
    target.realNameInput = null;
    target.userNumInput = null;
    target.phoneNumInput = null;
    target.validatorInput = null;
    target.validatorButton = null;
    target.nextStepButton = null;
  }
}
