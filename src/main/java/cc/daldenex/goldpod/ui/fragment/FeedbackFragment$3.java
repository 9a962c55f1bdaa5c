/*
 * Text watcher on the feedback box that checks the submit button again after each edit, turning it
 * on only while text is present.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.text.Editable;

import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;

class FeedbackFragment$3 extends TextWatcherAdapter {
    final FeedbackFragment fragment;

    FeedbackFragment$3(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateSubmitState();
    }
}
