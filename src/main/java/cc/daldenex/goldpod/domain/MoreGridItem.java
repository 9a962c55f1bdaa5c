/*
 * Both values are fixed at construction, with no setters. getText returns an int resource id,
 * which a view resolves with setText(int) or getString.
 */
package cc.daldenex.goldpod.domain;

/**
 * A cell of the "more" tab's grid: an icon over a text, both resource ids.
 */
public class MoreGridItem {

    private int iconRes;

    private int text;

    public MoreGridItem(int iconRes, int text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getText() {
        return text;
    }
}
