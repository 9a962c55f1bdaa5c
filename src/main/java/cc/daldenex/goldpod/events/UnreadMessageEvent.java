/*
 * Immutable event whose count is fixed at construction; subscribers read it with
 * getUnreadMessageNum exactly as posted.
 */
package cc.daldenex.goldpod.events;

/**
 * Posted after login, log-out and reading a message with the number of messages not read yet.
 */
public class UnreadMessageEvent {

    private final int unreadMessageNum;

    public UnreadMessageEvent(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }
}
