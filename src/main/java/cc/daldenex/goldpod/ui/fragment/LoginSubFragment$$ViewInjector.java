/*
 * Binds the login fragment's four widgets from a view found through Butter Knife's finder and
 * routes sign-in button clicks to handleLogin. inject must run before the fragment touches these
 * fields, and reset nulls them again. findRequiredView throws if an id is missing, using the
 * quoted description in its error.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.daldenex.goldpod.R;

public class LoginSubFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginSubFragment target, Object source) {
    target.userNameText = (TextView) finder.findRequiredView(source, R.id.userNameText, "field 'userNameText'");
    target.passwordText = (EditText) finder.findRequiredView(source, R.id.passwordText, "field 'passwordText'");
    View view;
    // One lookup serves both the field and the click binding; the debouncing listener drops rapid
    // repeat taps before they reach handleLogin.
    view = finder.findRequiredView(source, R.id.signInButton, "field 'signInButton' and method 'handleLogin'");
    target.signInButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.handleLogin(clicked);
        }
      });
    target.forgetPasswordText = (TextView) finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
  }

  /**
   * Clears only the references; the click listener stays on the button view itself.
   */
  public static void reset(LoginSubFragment target) {
    target.userNameText = null;
    target.passwordText = null;
    target.signInButton = null;
    target.forgetPasswordText = null;
  }
}
