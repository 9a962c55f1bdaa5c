/*
 * Debounced click listener for the make-money button; each tap calls the fragment's
 * onMakeMoneyClick, and the tapped view is not used.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeGoldFragment$$ViewInjector$1
  extends DebouncingOnClickListener {
  HomeGoldFragment$$ViewInjector$1(HomeGoldFragment fragment) {
    this.fragment = fragment;
  }

  private final HomeGoldFragment fragment;

  @Override public void doClick(
    View view) {
    fragment.onMakeMoneyClick();
  }
}
