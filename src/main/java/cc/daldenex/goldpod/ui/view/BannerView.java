/*
 * A runnable posted on the view pages forward each interval while no finger is down. Once a scroll
 * settles, a page-change listener moves from a padded copy to its real page without animation.
 * resume must be called to start the paging, and detaching stops it.
 */
package cc.daldenex.goldpod.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cc.daldenex.goldpod.ui.adapter.ImagePageAdapter;

/**
 * Banner of activity images that pages by itself and loops. The adapter pads the items with a
 * copy of the last item in front and of the first item at the end, so reaching a copy jumps to
 * the page it mirrors.
 */
public class BannerView extends ViewPager {

    /**
     * Milliseconds between page turns.
     */
    private static final long INTERVAL = 4000;

    /**
     * Set by dispatchTouchEvent, so the timer skips its turn while the user holds or drags the
     * banner.
     */
    private boolean touching = false;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With two pages or fewer there is no real item between the copies, so nothing pages.
            if (!touching && getAdapter() != null && getAdapter().getCount() > 2) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // The runnable reposts itself even on a skipped turn, so paging goes on once the touch
            // ends or items arrive.
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    // Jumping only at idle lets the animation onto the copy finish first, so the
                    // jump lands on an identical image.
                    jumpFromCopy();
                }
            }
        });
    }

    public void setBannerAdapter(ImagePageAdapter<?> adapter) {
        setAdapter(adapter);
        // Page 1 shows the first item.
        if (adapter.getCount() > 2) {
            setCurrentItem(1, false);
        }
    }

    /**
     * Starts paging by itself again, one page each interval.
     */
    public void resume() {
        // Removing first stops repeated resume calls from stacking runnables, so the banner keeps
        // to one turn per interval.
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL);
    }

    /**
     * True while a finger is on the banner.
     */
    public boolean isTouching() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Masked actions keep extra fingers from changing the flag: only the first down, the last
        // up or a cancel does.
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop, which would otherwise repost itself for good; resume starts it again.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void jumpFromCopy() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count <= 2) {
            return;
        }
        // Page 0 mirrors the last item, which sits at count - 2. For example, with 3 items the
        // count is 5, so page 0 jumps to page 3 and page 4 jumps to page 1.
        if (getCurrentItem() == 0) {
            setCurrentItem(count - 2, false);
        } else if (getCurrentItem() == count - 1) {
            setCurrentItem(1, false);
        }
    }
}
