package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class GetValidatorClickListener implements View.OnClickListener{
    private final EditLoginPwdFromMstrFragment f;

    GetValidatorClickListener(EditLoginPwdFromMstrFragment f){
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        // The countdown makes the button unclickable, so taps during the 60 seconds are ignored.
        if (f.validatorButton.isClickable()) {
            f.timeCount.start();
            f.sendValidatorCode();
        }
    }
}
