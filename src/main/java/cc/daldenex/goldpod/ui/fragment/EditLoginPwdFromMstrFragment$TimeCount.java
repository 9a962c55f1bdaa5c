package cc.daldenex.goldpod.ui.fragment;

import android.os.CountDownTimer;

import cc.daldenex.goldpod.R;

class EditLoginPwdFromMstrFragment$TimeCount extends CountDownTimer {
    private final EditLoginPwdFromMstrFragment f;

    /**
     * l is the total duration and l1 the tick interval, both in milliseconds; the fragment passes
     * 60000 and 1000.
     */
    public EditLoginPwdFromMstrFragment$TimeCount(EditLoginPwdFromMstrFragment f, long l, long l1){
        super(l, l1);
        this.f = f;
    }

    @Override public void onTick(long millisUntilFinished) {
        f.validatorButton.setClickable(false);
        // Integer division rounds down, so 59400 ms left shows "59秒后重新获取".
        f.validatorButton.setText(millisUntilFinished / 1000L + "秒后重新获取");
    }

    @Override public void onFinish() {
        f.validatorButton.setText(R.string.get_validator_message);
        f.validatorButton.setClickable(true);
    }
}
