/*
 * Immutable event object whose only state, finished, is fixed at construction.
 */
package cc.daldenex.goldpod.events;

/**
 * Posted when the falling-beans animation has ended.
 */
public class AnimFinishEvent {

    private final boolean finished;

    public AnimFinishEvent(boolean finished) {
        this.finished = finished;
    }
}
