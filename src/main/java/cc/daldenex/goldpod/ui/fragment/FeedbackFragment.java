/*
 * Feedback screen with a text box and a submit button under a titled header. onCreate injects the
 * service provider, and createView inflates the layout, binds the two views, sets the title and
 * focuses the text box. onViewCreated wires the click listener and the text watcher. Typing
 * toggles the button through updateSubmitState, and submitting disables it and runs the send task.
 * That task goes back on success or calls updateSubmitState again on failure.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.UserVo;

import in.srain.cube.mints.base.TitleBaseFragment;

import javax.inject.Inject;

public class FeedbackFragment extends TitleBaseFragment {
    @Inject protected GodPodServiceProvider serviceProvider;

    protected EditText feedbackContent;
    protected Button submitButton;

    /**
     * Set by the send task when a user is logged in; otherwise it stays null.
     */
    UserVo user;

    /**
     * A single watcher, created when the fragment is constructed and attached in onViewCreated.
     */
    private final TextWatcher textWatcher = createTextWatcher();

    @Override protected View createView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_feedback, container, false);

        ButterKnife.inject(this, root);
        setHeaderTitle(R.string.sys_feedback);

        feedbackContent.requestFocus();

        return root;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton.setOnClickListener(new FeedbackFragment$1(this));
        feedbackContent.addTextChangedListener(textWatcher);
    }

    public void submitFeedback() {
        // Off while the feedback is sent; a failure turns it on again.
        submitButton.setEnabled(false);
        new FeedbackFragment$2(this).execute();
    }

    @Override public void onStop() {
        super.onStop();
        // Hides the keyboard that the focus in createView may have opened.
        getContext().hideKeyboardForCurrentFocus();
    }

    private TextWatcher createTextWatcher() {
        return new FeedbackFragment$3(this);
    }

    final void updateSubmitState() {
        // Length alone decides, so a single space has length 1 and enables the button.
        if (feedbackContent.getText().length() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
}
