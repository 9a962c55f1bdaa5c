/*
 * A gesture runs from down, which clears the old pattern and any pending clear, through moves that
 * add each point newly entered, to up, which builds the code and reports it or, in verify mode,
 * compares it. Point states are set on the GesturePoint objects shared with the pad: 1 when
 * touched, 2 after a failed verify, 0 when cleared. A pattern stays drawn until clearDrawline or
 * the next down.
 */
package cc.daldenex.goldpod.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cc.daldenex.goldpod.core.GesturePoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the nine points of a GestureContentView. It picks up the points the
 * finger passes over, draws the line through them, and at the end reports the pattern as the
 * indexes of the points in the order they were touched, e.g. "0125".
 */
public class GestureDrawline extends View {

    /**
     * Callers implement only the callbacks they need.
     */
    public interface GestureCallBack {
        /**
         * The finger has touched down on the pad.
         */
        default void onGestureStart() {
        }

        /**
         * A pattern has been drawn (not called in verify mode).
         */
        default void onGestureCodeInput(String inputCode) {
        }

        /**
         * The finger has left the pad, after the pattern was reported.
         */
        default void onGestureEnd() {
        }

        /**
         * In verify mode, the pattern drawn equals the expected one.
         */
        default void checkGestureCodeSuccess() {
        }
    }

    /**
     * The list the pad filled; its bounds are the hit areas.
     */
    private final List<GesturePoint> points;
    /**
     * The points touched so far, in order.
     */
    private final List<GesturePoint> lineList = new ArrayList<GesturePoint>();
    private final boolean isVerify;
    private final String passWord;
    private final GestureCallBack callBack;
    /**
     * One paint for every segment, drawn as a 10 px stroke.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * True from down until up or cancel; only then is the tail from the last point to the finger
     * drawn.
     */
    private boolean moving = false;
    /**
     * Last finger position, updated on every event and used for the tail.
     */
    private float fingerX;
    private float fingerY;

    /**
     * Posted by clearDrawline for a delayed clear, and dropped on the next down.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    /**
     * With isVerify the pattern is compared with passWord instead of being reported.
     */
    public GestureDrawline(Context context, List<GesturePoint> points, boolean isVerify, String passWord,
                           GestureCallBack callBack) {
        super(context);
        this.points = points;
        this.isVerify = isVerify;
        this.passWord = passWord;
        this.callBack = callBack;
        paint.setColor(Color.parseColor("#E74C3C"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The pending clear is dropped so a late one can't erase the pattern now being
                // drawn.
                removeCallbacks(clearRunnable);
                clear();
                moving = true;
                callBack.onGestureStart();
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                addPointAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moving = false;
                invalidate();
                // A cancel, or an up with no point touched, reports nothing but still ends the
                // gesture.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !lineList.isEmpty()) {
                    reportPattern();
                }
                callBack.onGestureEnd();
                break;
            default:
                break;
        }
        // Every event redraws, so the tail follows each move.
        invalidate();
        return true;
    }

    private void addPointAt(float x, float y) {
        for (GesturePoint point : points) {
            // Edges count as inside. The first point holding the finger wins, and the search stops
            // there.
            if (x >= point.getLeftX() && x <= point.getRightX() && y >= point.getTopY() && y <= point.getBottomY()) {
                // A point already in the line is never added again, so each index appears at most
                // once and a pattern has at most nine digits.
                if (!lineList.contains(point)) {
                    point.setState(1);
                    lineList.add(point);
                }
                return;
            }
        }
    }

    private void reportPattern() {
        StringBuilder code = new StringBuilder();
        for (GesturePoint point : lineList) {
            // Indexes run from 0 to 8, one digit each, so the code has one character per point.
            code.append(point.getIndex());
        }
        String inputCode = code.toString();
        if (isVerify) {
            // A failed verify gets no callback: its points take state 2, and the owner hears only
            // onGestureEnd.
            if (inputCode.equals(passWord)) {
                callBack.checkGestureCodeSuccess();
            } else {
                for (GesturePoint point : lineList) {
                    point.setState(2);
                }
            }
        } else {
            callBack.onGestureCodeInput(inputCode);
        }
    }

    /**
     * Clears the drawn pattern after delayTime milliseconds, at once when it is 0.
     */
    public void clearDrawline(long delayTime) {
        removeCallbacks(clearRunnable);
        // Any earlier pending clear is removed first, so only the latest delay counts. A negative
        // delay clears at once, as 0 does.
        if (delayTime > 0) {
            postDelayed(clearRunnable, delayTime);
        } else {
            clear();
        }
    }

    private void clear() {
        for (GesturePoint point : lineList) {
            point.setState(0);
        }
        lineList.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Segments join consecutive point centers; with fewer than two points this loop draws
        // nothing.
        for (int i = 1; i < lineList.size(); i++) {
            GesturePoint from = lineList.get(i - 1);
            GesturePoint to = lineList.get(i);
            canvas.drawLine(from.getCenterX(), from.getCenterY(), to.getCenterX(), to.getCenterY(), paint);
        }
        if (moving && !lineList.isEmpty()) {
            GesturePoint last = lineList.get(lineList.size() - 1);
            canvas.drawLine(last.getCenterX(), last.getCenterY(), fingerX, fingerY, paint);
        }
    }
}
