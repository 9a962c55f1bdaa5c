/*
 * Binds the gesture login fragment's view fields to views found under a source and clears them
 * again. inject looks up each of the five ids through the Finder and casts each view to its
 * field's widget type. reset nulls the same five fields, so the fragment stops holding those
 * views.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;

public class LoginByGesPwdFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the text passed here names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.cancelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.userView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_login_pwd, "field 'tv_login_pwd'");
    target.loginPwdView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_change_user, "field 'tv_change_user'");
    target.changeUserView = (TextView) view;
    view = finder.findRequiredView(source, R.id.mGestureContainer, "field 'mGestureContainer'");
    target.gestureContainer = (FrameLayout) view;
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.LoginByGesPwdFragment target) {
    target.cancelView = null;
    target.userView = null;
    target.loginPwdView = null;
    target.changeUserView = null;
    target.gestureContainer = null;
  }
}
