/*
 * Listener for the feedback overlay's animation. When the 2000 ms animation set up by the send
 * task ends, it hides alpha_layout again; start and repeat do nothing.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

class FeedbackFragment$2$1
  implements Animation.AnimationListener
{
  final FeedbackFragment$2 task;
  final FrameLayout layout;

  FeedbackFragment$2$1(FeedbackFragment$2 task, FrameLayout layout)
  {
    this.task = task;
    this.layout = layout;
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
  }

  @Override
  public void onAnimationEnd(Animation animation)
  {
    this.layout.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }
}
