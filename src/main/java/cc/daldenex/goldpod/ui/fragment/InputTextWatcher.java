package cc.daldenex.goldpod.ui.fragment;

import android.text.Editable;

import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {
    private final EditLoginPwdFromMstrFragment f;

    InputTextWatcher(EditLoginPwdFromMstrFragment f){
        this.f = f;
    }

    /**
     * Re-checks the next button after every edit in any watched field.
     */
    @Override public void afterTextChanged(Editable s) {
        f.updateNextButtonState();
    }
}
