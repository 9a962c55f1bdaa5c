package cc.daldenex.goldpod.events;

/**
 * Posted after login with the number of messages the user has not read yet.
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
