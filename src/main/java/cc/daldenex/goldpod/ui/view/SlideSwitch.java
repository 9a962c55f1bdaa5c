/*
 * A gesture is tracked from down to up. A move shorter than the touch slop counts as a tap, and a
 * longer one is judged by where the knob's center ends. onDraw uses the same knobCenter math with
 * the live offset, so the color and the knob follow the finger before the state changes on
 * release.
 */
package cc.daldenex.goldpod.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * On/off switch. A tap toggles it; a slide leaves it on the side where the knob is let go. Every
 * change, by the user or by setState, is reported to the listener.
 */
public class SlideSwitch extends View {

    /**
     * Neither method is called when a slide ends on the side the switch was already on.
     */
    public interface SlideListener {
        void onSlideOpen();

        void onSlideClose();
    }

    private static final int COLOR_ON = Color.parseColor("#E74C3C");
    private static final int COLOR_OFF = Color.parseColor("#BDBDBD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * How many pixels the finger may move and still count as a tap, scaled for the screen.
     */
    private final int touchSlop;

    private SlideListener listener;
    private boolean isOpen = false;
    /**
     * True from finger down until up or cancel. Only while it is set does onDraw place the knob at
     * the finger.
     */
    private boolean sliding = false;
    /**
     * Where the finger went down, in view coordinates; moves are measured from it.
     */
    private float downX;
    /**
     * How far the finger has moved the knob from its resting side while sliding.
     */
    private float offset;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    public boolean isSliding() {
        return sliding;
    }

    /**
     * Moves the switch to the given side and tells the listener.
     */
    public void setState(boolean isOpen) {
        this.isOpen = isOpen;
        // Resetting the offset stops a drag in progress from leaving the knob drawn away from its
        // new side.
        offset = 0;
        invalidate();
        // The listener hears every call, even one that keeps the side: setState(true) on an open
        // switch still calls onSlideOpen.
        if (listener != null) {
            if (isOpen) {
                listener.onSlideOpen();
            } else {
                listener.onSlideClose();
            }
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener. Its result is ignored and true is always
        // returned.
        super.performClick();
        setState(!isOpen);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false, so touches go to the parent and cannot change the
        // state.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                offset = 0;
                sliding = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag as its own scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset = event.getX() - downX;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                sliding = false;
                float moved = event.getX() - downX;
                // For example, with a slop of 24 px, a lift 10 px from the down point toggles,
                // while a lift 40 px away is handled as a slide.
                if (Math.abs(moved) < touchSlop) {
                    performClick();
                } else {
                    // The knob ends on the side of the middle where it was let go.
                    boolean open = knobCenter(moved) > getWidth() / 2f;
                    if (open != isOpen) {
                        setState(open);
                    } else {
                        // A slide that ends on the current side only springs the knob back;
                        // setState isn't called.
                        offset = 0;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel never changes the state; it only redraws the knob at rest.
                sliding = false;
                offset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of this gesture coming to this view.
        return true;
    }

    /**
     * Gives the knob's center for a move of the given pixels from its resting side, kept at least
     * one radius from each end. For example, width 156 and height 90 give radius 45; an off switch
     * moved 80 px gives 45 + 80 = 125, clamped to 111, which is past the middle at 78, so it turns
     * on.
     */
    private float knobCenter(float moved) {
        float radius = getHeight() / 2f;
        float start = isOpen ? getWidth() - radius : radius;
        return Math.max(radius, Math.min(getWidth() - radius, start + moved));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default is 52 by 30 dp. resolveSize takes the spec's size for EXACTLY and the
        // smaller of the two for AT_MOST.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float radius = height / 2f;
        // While sliding, the track color shows the side the knob would land on if let go now.
        boolean showOpen = sliding ? knobCenter(offset) > getWidth() / 2f : isOpen;
        paint.setColor(showOpen ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob is 2 px smaller than the half height, which leaves a rim of track color around
        // it.
        canvas.drawCircle(knobCenter(sliding ? offset : 0), radius, radius - 2, paint);
    }
}
