/*
 * Copies the feedback text box and the submit button out of the inflated layout into the fragment,
 * and nulls both on reset. findRequiredView fails when either id is absent.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;

public class FeedbackFragment$$ViewInjector
{

  public static void inject(ButterKnife.Finder finder, final FeedbackFragment target, Object source)
  {
    target.feedbackContent = ((EditText)finder.findRequiredView(source, R.id.feedbackContent, "field 'feedbackContent'"));
    target.submitButton = ((Button)finder.findRequiredView(source, R.id.submit, "field 'submit'"));
  }

  public static void reset(FeedbackFragment target)
  {
    target.feedbackContent = null;
    target.submitButton = null;
  }
}
