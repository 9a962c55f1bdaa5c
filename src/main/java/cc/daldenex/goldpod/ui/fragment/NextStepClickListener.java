package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    private final EditLoginPwdFromMstrFragment f;

    NextStepClickListener(EditLoginPwdFromMstrFragment f){
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        // submit itself ignores repeated taps while a submission is running.
        f.submit();
    }
}
