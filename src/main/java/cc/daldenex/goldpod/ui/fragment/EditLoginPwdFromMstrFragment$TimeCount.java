/*
 * Countdown that locks the get-code button for the resend delay. Each tick shows the remaining
 * whole seconds, and when it ends the original label and clickability come back.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.CountDownTimer;

import cc.daldenex.goldpod.R;

class EditLoginPwdFromMstrFragment$TimeCount extends CountDownTimer {
    private final EditLoginPwdFromMstrFragment fragment;

    /**
     * millisInFuture is the total duration and countDownInterval the tick interval; the fragment
     * passes 60000 and 1000.
     */
    public EditLoginPwdFromMstrFragment$TimeCount(EditLoginPwdFromMstrFragment fragment, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override public void onTick(long millisUntilFinished) {
        fragment.validatorButton.setClickable(false);
        // Integer division floors the value, so 59500 ms remaining shows as 59 before the suffix
        // text.
        fragment.validatorButton.setText(millisUntilFinished / 1000L + "秒后重新获取");
    }

    @Override public void onFinish() {
        fragment.validatorButton.setText(R.string.get_validator_message);
        fragment.validatorButton.setClickable(true);
    }
}
