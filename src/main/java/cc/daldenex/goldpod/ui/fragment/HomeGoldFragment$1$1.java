/*
 * Click listener for one banner page. It keeps the ActivityVo shown on that page and, when tapped,
 * passes it to the fragment's openActivity, which starts the share lookup.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.domain.ActivityVo;

class HomeGoldFragment$1$1
  implements View.OnClickListener {
  HomeGoldFragment$1$1(HomeGoldFragment$1 pageListener, ActivityVo item) {
    this.pageListener = pageListener;
    itemVo = item;
  }

  private final HomeGoldFragment$1 pageListener;

  private final ActivityVo itemVo;

  public void onClick(View view) {
    pageListener.fragment.openActivity(itemVo);
  }
}
