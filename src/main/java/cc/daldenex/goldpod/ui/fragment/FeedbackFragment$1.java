/*
 * Click listener for the submit button that starts sending through the fragment's submitFeedback.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

class FeedbackFragment$1 implements View.OnClickListener {
    final FeedbackFragment fragment;

    FeedbackFragment$1(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitFeedback();
    }
}
