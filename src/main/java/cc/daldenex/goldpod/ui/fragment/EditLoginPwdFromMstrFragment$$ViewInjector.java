/*
 * Binds the fragment's four text inputs and two buttons from the inflated password-reset layout
 * through ButterKnife's Finder, and reset sets all six fields back to null. The fragment calls
 * inject from createView, before any of these fields are read.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class EditLoginPwdFromMstrFragment$$ViewInjector {
    public static void inject(Finder finder, EditLoginPwdFromMstrFragment target, Object source) {
        // findRequiredView fails with the quoted field description when an id is absent from the
        // view, so each field is non-null once inject returns.
        target.realNameEditText = (EditText) finder.findRequiredView(source, R.id.et_real_name, "field 'et_real_name'");
        target.userNumEditText = (EditText) finder.findRequiredView(source, R.id.et_user_num, "field 'et_user_num'");
        target.phoneNumEditText = (EditText) finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num'");
        target.validatorNumEditText = (EditText) finder.findRequiredView(source, R.id.et_validator_num, "field 'et_validator_num'");
        target.validatorButton = (Button) finder.findRequiredView(source, R.id.b_get_validator, "field 'b_get_validator'");
        target.nextStepButton = (Button) finder.findRequiredView(source, R.id.b_next_step, "field 'b_next_step'");
    }

    public static void reset(EditLoginPwdFromMstrFragment target) {
        target.realNameEditText = null;
        target.userNumEditText = null;
        target.phoneNumEditText = null;
        target.validatorNumEditText = null;
        target.validatorButton = null;
        target.nextStepButton = null;
    }
}
