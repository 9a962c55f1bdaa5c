/*
 * Row model built from two resource ids and then adjusted through setters. desc starts null, the
 * arrow starts as circled_chevron_right, messageCenter starts false and the unread count 0. Only
 * iconRes and text are fixed after construction.
 */
package cc.daldenex.goldpod.domain;

import cc.daldenex.goldpod.R;

/**
 * A row of the "more" tab: icon, text and description, an arrow at the end, and for the message
 * centre the number of unread messages.
 */
public class MoreListRow {

    private int iconRes;

    private int text;

    private String desc;

    /**
     * Every row gets this arrow unless setArrowRes replaces it with another drawable id.
     */
    private int arrowRes = R.drawable.circled_chevron_right;

    private boolean messageCenter;

    private int unreadMessageNum;

    public MoreListRow(int iconRes, int text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getText() {
        return text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getArrowRes() {
        return arrowRes;
    }

    public void setArrowRes(int arrowRes) {
        this.arrowRes = arrowRes;
    }

    public boolean isMessageCenter() {
        return messageCenter;
    }

    /**
     * A flag only; setting it leaves unreadMessageNum unchanged.
     */
    public void setMessageCenter(boolean messageCenter) {
        this.messageCenter = messageCenter;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }
}
