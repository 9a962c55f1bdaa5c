/*
 * Immutable once built. count is passed apart from codes, so a poster must keep the two
 * consistent, e.g. 3 with a three-code list.
 */
package cc.daldenex.goldpod.events;

import java.util.List;

/**
 * Posted when the set of followed funds changes: how many there are and their codes.
 */
public class AttentionNumChangeEvent {

    private final int count;

    private final List<String> codes;

    public AttentionNumChangeEvent(int count, List<String> codes) {
        this.count = count;
        this.codes = codes;
    }

    /**
     * The number of followed funds.
     */
    public int getCount() {
        return count;
    }
}
