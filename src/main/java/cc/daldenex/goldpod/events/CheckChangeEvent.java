/*
 * Immutable event pairing a fund code with its new followed state, true meaning followed.
 */
package cc.daldenex.goldpod.events;

/**
 * Posted when a fund is followed (checked) or unfollowed.
 */
public class CheckChangeEvent {

    private final String code;

    private final boolean checked;

    public CheckChangeEvent(String code, boolean checked) {
        this.code = code;
        this.checked = checked;
    }
}
