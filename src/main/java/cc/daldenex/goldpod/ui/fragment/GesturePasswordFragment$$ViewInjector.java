/*
 * Binds the fragment's tip text, gesture container, lock indicator and reset text to their views
 * by id, and reset nulls all four again. Each lookup is required, so a layout lacking any of these
 * ids fails binding with the quoted field description.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.widget.LockIndicator;

public class GesturePasswordFragment$$ViewInjector {
  public static void inject(Finder finder, final cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment target, Object source) {
    target.textTip = (TextView) finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.gestureContainer = (FrameLayout) finder.findRequiredView(source, R.id.gesture_container, "field 'mGestureContainer'");
    target.lockIndicator = (LockIndicator) finder.findRequiredView(source, R.id.lock_indicator, "field 'mLockIndicator'");
    // The quoted description only appears in the failure message, so its differing spelling does
    // not affect which field is set.
    target.resetText = (TextView) finder.findRequiredView(source, R.id.text_reset, "field 'text_reset'");
  }

  public static void reset(cc.daldenex.goldpod.ui.fragment.GesturePasswordFragment target) {
    target.textTip = null;
    target.gestureContainer = null;
    target.lockIndicator = null;
    target.resetText = null;
  }
}
