/*
 * Text watcher that recomputes the fragment's next-button enabled state after each edit to a
 * watched input.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.text.Editable;

import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {
    private final EditLoginPwdFromMstrFragment fragment;

    InputTextWatcher(EditLoginPwdFromMstrFragment fragment){
        this.fragment = fragment;
    }

    @Override public void afterTextChanged(Editable s) {
        fragment.updateNextButtonState();
    }
}
