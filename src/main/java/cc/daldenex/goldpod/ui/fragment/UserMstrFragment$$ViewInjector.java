/*
 * Binds the fragment's view fields to views in an inflated layout and later clears them. inject
 * looks up each view by its R.id in the given source through ButterKnife's Finder and casts it to
 * the field's type. reset sets the same 15 fields back to null. inject must run against a layout
 * holding every listed id before the fragment touches these fields.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.SlideSwitch;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserMstrFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cc.daldenex.goldpod.ui.fragment.UserMstrFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing. The quoted text
    // names the id in that failure message, so forward1 and forward3 are reported by id even
    // though their fields are bankCardForwardIcon and tradePwdForwardIcon.
    view = finder.findRequiredView(source, R.id.logout, "field 'logout'");
    // The cast throws ClassCastException if the layout element with this id is not a Button; the
    // same holds for every cast below.
    target.logoutButton = (Button) view;
    view = finder.findRequiredView(source, R.id.mobiledisplayno, "field 'mobiledisplayno'");
    target.mobileDisplayNoView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shumi_username, "field 'shumi_username'");
    target.userNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.shumi_idnumber, "field 'shumi_idnumber'");
    target.idNumberView = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_loginpwd, "field 'edit_loginpwd'");
    target.editLoginPwdLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.manage_bankcard, "field 'manage_bankcard'");
    target.manageBankCardLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_tradepwd, "field 'edit_tradepwd'");
    target.editTradePwdLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.opengesture, "field 'opengesture'");
    target.gestureSwitch = (SlideSwitch) view;
    view = finder.findRequiredView(source, R.id.mPtrFrame, "field 'mPtrFrame'");
    target.ptrFrame = (PtrClassicFrameLayout) view;
    view = finder.findRequiredView(source, R.id.forward1, "field 'forward1'");
    target.bankCardForwardIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.forward3, "field 'forward3'");
    target.tradePwdForwardIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tradepwdflag, "field 'tradepwdflag'");
    target.tradePwdFlagView = (TextView) view;
    view = finder.findRequiredView(source, R.id.bankCardCount, "field 'bankCardCount'");
    target.bankCardCountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.gesture_text, "field 'gesture_text'");
    target.gestureTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.trade_pwd, "field 'trade_pwd'");
    target.tradePwdTextView = (TextView) view;
  }

  /**
   * Dropping each reference lets the view tree be freed while the fragment object lives on; any of
   * these fields read after this is null.
   */
  public static void reset(cc.daldenex.goldpod.ui.fragment.UserMstrFragment target) {
    target.logoutButton = null;
    target.mobileDisplayNoView = null;
    target.userNameView = null;
    target.idNumberView = null;
    target.editLoginPwdLayout = null;
    target.manageBankCardLayout = null;
    target.editTradePwdLayout = null;
    target.gestureSwitch = null;
    target.ptrFrame = null;
    target.bankCardForwardIcon = null;
    target.tradePwdForwardIcon = null;
    target.tradePwdFlagView = null;
    target.bankCardCountView = null;
    target.gestureTextView = null;
    target.tradePwdTextView = null;
  }
}
