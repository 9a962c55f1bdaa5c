/*
 * Click handler for the get-code button. It starts the countdown and the code request only while
 * the button is clickable, so taps during the countdown are ignored.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class GetValidatorClickListener implements View.OnClickListener{
    private final EditLoginPwdFromMstrFragment fragment;

    GetValidatorClickListener(EditLoginPwdFromMstrFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.validatorButton.isClickable()) {
            fragment.timeCount.start();
            fragment.sendValidatorCode();
        }
    }
}
