/*
 * Models one dot of the 3x3 gesture-password grid: its on-screen bounds, the integer center
 * derived from them, its grid index, and a state that also drives the dot's drawable. The
 * constructor fixes everything except state, which starts at 0 and changes only through setState.
 * Equality and hashing look only at the bounds and the ImageView, so the same dot compares equal
 * whatever its state or index.
 */
package cc.daldenex.goldpod.core;

import android.widget.ImageView;

import cc.daldenex.goldpod.R;

/**
 * <p/>
 * 手势密码的下标<br>
 * 顺序自左向右，自上向下<br>
 * <br>
 * <table>
 * <tr>
 * <td>0</td>
 * <td>1</td>
 * <td>2</td>
 * </tr>
 * <tr>
 * <td>3</td>
 * <td>4</td>
 * <td>5</td>
 * </tr>
 * <tr>
 * <td>6</td>
 * <td>7</td>
 * <td>8</td>
 * </tr>
 * </table>
 */
public class GesturePoint {

    /**
     * 手势点图标四周的四个坐标
     */
    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;

    /**
     * 中点坐标
     */
    private int centerX;
    private int centerY;

    /**
     * 手势点所在的图标控件
     */
    private ImageView imageView;

    /**
     * Set once by the constructor and left out of equals, hashCode and toString.
     */
    private int index;

    /**
     * Starts at 0 by default; only setState changes it.
     */
    private int state;

    public GesturePoint(int leftX, int rightX, int topY, int bottomY, ImageView imageView, int index) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.imageView = imageView;
        // Integer division truncates: bounds 10 and 25 give a center of 17, not 17.5.
        this.centerX = (leftX + rightX) / 2;
        this.centerY = (topY + bottomY) / 2;
        this.index = index;
    }

    public int getLeftX() {
        return leftX;
    }

    public int getRightX() {
        return rightX;
    }

    public int getTopY() {
        return topY;
    }

    public int getBottomY() {
        return bottomY;
    }

    public int getCenterX() {
        return this.centerX;
    }

    public int getCenterY() {
        return this.centerY;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // 每种状态设置不同的背景
        this.state = state;
        // Values outside 0 to 2 are still stored but leave the background as it was.
        switch (state) {
            case 0: // 正常
                imageView.setBackgroundResource(R.drawable.g_dot);
                break;
            case 1: // 被选中
                imageView.setBackgroundResource(R.drawable.g_dot_pressed);
                break;
            case 2: // 错误
                imageView.setBackgroundResource(R.drawable.g_dot_wrong);
                break;

            default:
                break;
        }
    }

    public int getIndex() {
        return index;

    }

    @Override
    public int hashCode() {
        // Combines the same four bounds and the ImageView that equals compares, keeping equal
        // points at equal hash codes; the center needs no part since it follows from the bounds.
        final int prime = 31;
        int result = 1;
        result = prime * result + bottomY;
        result = prime * result + ((imageView == null) ? 0 : imageView.hashCode());
        result = prime * result + leftX;
        result = prime * result + rightX;
        result = prime * result + topY;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        GesturePoint other = (GesturePoint) obj;
        if (bottomY != other.bottomY)
            return false;
        // A null ImageView matches only another null one.
        if (imageView == null) {
            if (other.imageView != null)
                return false;
        } else if (!imageView.equals(other.imageView))
            return false;
        if (leftX != other.leftX)
            return false;
        if (rightX != other.rightX)
            return false;
        if (topY != other.topY)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Lists only the bounds; index, center and state are left out.
        return "Point [leftX=" + leftX + ", rightX=" + rightX + ", topY=" + topY + ", bottomY=" + bottomY + "]";
    }
}
