/*
 * Plays a reward animation: 100 coin images fly into a RelativeLayout one by one, and once all
 * have landed the bag image shrinks, the fragment closes and an AnimFinishEvent goes out on the
 * bus. createView binds the views, sets the message and the anchor point, then queues the drops on
 * handler; addParticle places each image and animateParticle flies it in. The particle arrays and
 * animatedCount are shared across these callbacks, and the finish step waits for the count to
 * reach exactly 100.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.events.AnimFinishEvent;

import com.squareup.otto.Bus;

import in.srain.cube.app.CubeFragment;

import java.util.Random;

import javax.inject.Inject;

public class ParabolaFragment extends CubeFragment
{
  @InjectView(R.id.bagView)
  protected ImageView bagView;

  @InjectView(R.id.summaryText)
  protected TextView summaryText;

  @InjectView(R.id.detailText)
  protected TextView detailText;

  @InjectView(R.id.relativeLayout)
  protected RelativeLayout container;

  @Inject
  protected Bus eventBus;

  private int centerX;
  private int centerY;

  /**
   * Counts particles whose flight has ended; the finish step runs when it reaches 100 and resets
   * it afterwards.
   */
  int animatedCount = 0;

  ImageView[] particles = new ImageView[100];
  private RelativeLayout.LayoutParams[] particleParams = new RelativeLayout.LayoutParams[100];

  Random random = new Random();

  /** Holds the particle drops still to come, which leaving the screen cancels. */
  private final Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return createView(inflater, container, savedInstanceState);
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.parabola_fragment_layout, container, false);
    ButterKnife.inject(this, fragmentView);
    detailText.setText("您获得了" + mDataIn + "个金豆");
    Point point = new Point();
    getActivity().getWindowManager().getDefaultDisplay().getSize(point);
    centerX = point.x / 2;
    // The anchor is the horizontal middle and 130 px above the vertical middle; on a 1080 x 1920
    // display that is (540, 830).
    centerY = point.y / 2 - 130;
    // Drop the 100 particles one after another, 20 ms apart
    for (int i=0; i<100; i++) {
      final int particleIndex = i;
      // The first drop comes at 180 ms and the last at 180 + 99 × 20 = 2160 ms; with 700 ms
      // flights the last one lands near 2860 ms.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          addParticle(particleIndex);
        }
      }, 180 + i * 20);
    }
    return fragmentView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  final void addParticle(int index) {
    ImageView imageView = new ImageView(getContext());
    if (index % 2 == 0) {
      imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold_bi));
    } else {
      imageView.setImageDrawable(getResources().getDrawable(R.drawable.gold_lang));
    }
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Java's % keeps the sign, so random.nextInt() % 20 lies in -19..19 and (nextInt() % 3) - 1 in
    // -3..1, giving a horizontal offset from centerX of -87 to 27 px.
    layoutParams.leftMargin = centerX + (random.nextInt() % 20 * ((random.nextInt()%3) - 1) - 30);
    layoutParams.topMargin = centerY - 40;
    layoutParams.alignWithParent = true;
    particles[index] = imageView;
    particleParams[index] = layoutParams;
    container.addView(imageView, layoutParams);
    animateParticle(index);
  }

  public void animateParticle(final int index) {
    // The flight runs from an offset to the layout position: the x offset lies strictly between
    // -2·centerX and 2·centerX, and the y offset starts from 200 to about centerY + 199 px above.
    int xStart = 0 - random.nextInt() % (centerX * 2);
    int yStart = 0 - Math.abs(random.nextInt()) % (centerY) - 200;
    TranslateAnimation throwAnimation = new TranslateAnimation(xStart, 0, yStart, 0);
    // % and * share precedence and go left to right, so this is 1 + (0..9) × 0.1: a start scale of
    // 1.0 to 1.9 that halves by the end.
    float scale = 1 + Math.abs(random.nextInt()) % 10.0f * 0.1f;
    ScaleAnimation scaleAnimation = new ScaleAnimation(scale, scale*0.5f, scale, scale*0.5f);
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(throwAnimation);
    animationSet.addAnimation(scaleAnimation);
    animationSet.setDuration(700);
    animationSet.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {}

      public void onAnimationEnd(Animation animation) {
        // Hiding the landed particle keeps it from showing again at its layout spot once the
        // animation stops applying.
        particles[index].setVisibility(View.INVISIBLE);
        animatedCount++;
        // Once every particle has landed, clear them and shrink the bag
        if (animatedCount == 100) {
          for (int j=0; j<animatedCount; j++) {
            container.removeView(particles[j]);
          }
          Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_big_to_small);
          bagView.startAnimation(animationOut);
          animationOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
              animatedCount = 0;
              // onBackPressed is called on the context before AnimFinishEvent(true) is posted, so
              // listeners get the event after the close has been issued.
              getContext().onBackPressed();
              eventBus.post(new AnimFinishEvent(true));
            }

            public void onAnimationRepeat(Animation animation) {

            }
          });
        }
      }

      public void onAnimationRepeat(Animation animation) {}
    });
    particles[index].startAnimation(animationSet);
  }

  public void onResume() {
    super.onResume();
    eventBus.register(this);
  }

  public void onPause() {
    super.onPause();
    eventBus.unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    handler.removeCallbacksAndMessages(null);
  }

}
