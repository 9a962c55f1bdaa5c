/*
 * Click handler for the next-step button that calls the fragment's submit, which ignores clicks
 * while a submission is already running.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {
    private final EditLoginPwdFromMstrFragment fragment;

    NextStepClickListener(EditLoginPwdFromMstrFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
