/*
 * setPath stores a pattern string and redraws. onDraw splits the smaller side into a 3x3 grid and
 * fills or outlines each circle by whether its digit occurs in the string.
 */
package cc.daldenex.goldpod.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 picture of a gesture: the points whose index is in the path are filled, the others
 * are outlined.
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty until setPath is called, so every circle starts outlined.
     */
    private String path = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2);
    }

    /**
     * Shows the given pattern, e.g. "0125"; "" shows no point filled.
     */
    public void setPath(String path) {
        this.path = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36 dp square, unless the parent's spec sets or limits the size.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid uses the smaller side and starts at 0, so in a view that isn't square it sits
        // at the top left.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        // For example, a 108 px view gives cells of 36 and circles of radius 12, centered at 18,
        // 54 and 90.
        float radius = cell / 3f;
        for (int i = 0; i < 9; i++) {
            float cx = (i % 3) * cell + cell / 2;
            float cy = (i / 3) * cell + cell / 2;
            // Only whether a digit occurs matters, not its order or count: "0125" fills 0, 1, 2
            // and 5.
            if (path.contains(String.valueOf(i))) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#E74C3C"));
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor("#9E9E9E"));
            }
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
