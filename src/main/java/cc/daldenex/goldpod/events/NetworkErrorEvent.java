/*
 * Immutable wrapper holding the RetrofitError that caused it, fixed at construction for
 * subscribers.
 */
package cc.daldenex.goldpod.events;

import retrofit.RetrofitError;

/**
 * Posted by RestErrorHandler when a request fails because the network could not be reached.
 */
public class NetworkErrorEvent {

    private final RetrofitError cause;

    public NetworkErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }
}
