/*
 * The constructor sizes the blocks from the screen, builds the nine images, each with a
 * GesturePoint holding its bounds, and gives that same list to the GestureDrawline, which uses the
 * bounds for hit tests. Measuring and layout put each image exactly at its point's bounds.
 * setParentView must be called to add the pad and then the line layer to a parent.
 */
package cc.daldenex.goldpod.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.GesturePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture pad: nine point images, indexed 0 to 8 left to right and top to bottom, with a
 * GestureDrawline over them that takes the touches.
 */
public class GestureContentView extends ViewGroup {

    /**
     * Side of one square block in pixels; the pad, the images and their bounds are all sized from
     * it.
     */
    private final int blockWidth;
    private final List<GesturePoint> points = new ArrayList<GesturePoint>();
    private final GestureDrawline gestureDrawline;

    /**
     * isVerify and passWord are handed to the GestureDrawline; callBack hears the patterns drawn.
     */
    public GestureContentView(Context context, boolean isVerify, String passWord,
                              GestureDrawline.GestureCallBack callBack) {
        super(context);
        // The pad is as wide as the screen, but at most half as high, so it fits under the views
        // around it.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 by 1920 screen gives min(1080, 960) / 3 = 320, so the pad is 960 px
        // square.
        blockWidth = Math.min(metrics.widthPixels, metrics.heightPixels / 2) / 3;
        addChild();
        // addChild runs first so the list is full when the line layer gets it.
        gestureDrawline = new GestureDrawline(context, points, isVerify, passWord, callBack);
    }

    private void addChild() {
        // Each point image takes the middle two thirds of its block.
        int padding = blockWidth / 6;
        for (int i = 0; i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setBackgroundResource(R.drawable.g_dot);
            addView(image);
            int leftX = (i % 3) * blockWidth + padding;
            int topY = (i / 3) * blockWidth + padding;
            // The bounds are in the pad's own coordinates. For example, blocks of 320 give padding
            // 53, so point 4 spans 373 to 587 on both axes.
            points.add(new GesturePoint(leftX, leftX + blockWidth - 2 * padding, topY, topY + blockWidth - 2 * padding, image, i));
        }
    }

    /**
     * Puts the pad, with its line layer on top, into the middle of the given layout.
     */
    public void setParentView(ViewGroup parent) {
        int width = blockWidth * 3;
        // Both views get the same centered square, so the point bounds also hold in the line
        // layer's coordinates.
        gestureDrawline.setLayoutParams(new FrameLayout.LayoutParams(width, width, Gravity.CENTER));
        setLayoutParams(new FrameLayout.LayoutParams(width, width, Gravity.CENTER));
        parent.addView(this);
        // Added after the pad, the line layer is drawn above it and gets touches first.
        parent.addView(gestureDrawline);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Point i belongs to child i because addChild adds each image and its point in the
            // same order.
            GesturePoint point = points.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(point.getRightX() - point.getLeftX(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(point.getBottomY() - point.getTopY(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(blockWidth * 3, blockWidth * 3);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            GesturePoint point = points.get(i);
            View child = getChildAt(i);
            // Positions come from the points, not from l, t, r and b, which are the pad's place in
            // its parent.
            child.layout(point.getLeftX(), point.getTopY(), point.getRightX(), point.getBottomY());
        }
    }

    /**
     * Clears the drawn pattern after delayTime milliseconds, at once when it is 0.
     */
    public void clearDrawline(long delayTime) {
        gestureDrawline.clearDrawline(delayTime);
    }
}
