/*
 * Debounced click listener for the product_index view; each tap calls the fragment's
 * onProductIndexClick, and the tapped view is not used.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HomeGoldFragment$$ViewInjector$2
  extends DebouncingOnClickListener {
  HomeGoldFragment$$ViewInjector$2(HomeGoldFragment fragment) {
    this.fragment = fragment;
  }

  private final HomeGoldFragment fragment;

  @Override public void doClick(
    View view) {
    fragment.onProductIndexClick();
  }
}
