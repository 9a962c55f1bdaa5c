/*
 * A TextView that shows a count or short label over a corner of another view, and hides itself
 * when its text is empty or "0". setTargetView puts the badge into a FrameLayout it shares with
 * the target. When the target's parent is some other ViewGroup, the target is first wrapped in a
 * new FrameLayout at its old slot. The badge is added last so it draws on top, at the gravity kept
 * in badgeGravity, which setBadgeGravity can change afterwards.
 */
package cc.daldenex.goldpod.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small badge laid over the corner of a target view, showing a count or a short word such as
 * "NEW". It hides itself while its text is empty or "0".
 */
public class BadgeView extends TextView {

    /**
     * The default corner is top right; setTargetView reads it each time it adds the badge.
     */
    private int badgeGravity = Gravity.RIGHT | Gravity.TOP;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A badge with no background of its own gets a red rounded one with white text.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            // The radius is 8dp converted to pixels, e.g. 16px at density 2.
            background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            setBackgroundDrawable(background);
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's other setText overloads lead here, so every text change updates visibility.
        // "3" shows the badge, while "", null and "0" take it out of layout with GONE; "00" and "
        // 0" still show.
        super.setText(text, type);
        setVisibility(text == null || text.length() == 0 || "0".equals(text.toString()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Places the badge in a FrameLayout together with the target, at the badge gravity. A target
     * that is not in a FrameLayout yet is wrapped in one at its place. Calling it again with the
     * same target changes nothing.
     */
    public void setTargetView(View target) {
        // The target must already have a parent: with a null one the wrapping branch fails at
        // indexOfChild.
        ViewGroup targetParent = (ViewGroup) target.getParent();
        // The badge already sits beside this target in its FrameLayout, and going on would add it
        // a second time.
        if (targetParent == getParent() && targetParent instanceof FrameLayout) {
            return;
        }
        // A view can have only one parent, so the badge leaves any earlier container before it is
        // added below.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout container;
        if (targetParent instanceof FrameLayout) {
            container = (FrameLayout) targetParent;
        } else {
            // The container takes the target's index and layout params, so the outer layout places
            // it where the target was.
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The target must be detached before it goes into the container, since addView refuses
            // a child that still has a parent.
            targetParent.removeView(target);
            container = new FrameLayout(getContext());
            targetParent.addView(container, index, targetParams);
            // Inside the wrapper the target fills the container, so the container keeps the
            // target's size.
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Added after the target, the badge draws above it.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
    }

    /**
     * Sets where over the target the badge sits, as Gravity flags (21 is right and vertically
     * centred).
     */
    public void setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        // This only applies when the badge already lies in a FrameLayout; otherwise the value
        // waits for the next setTargetView.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.gravity = gravity;
            // Setting the params again requests a new layout so the move shows.
            setLayoutParams(params);
        }
    }
}
