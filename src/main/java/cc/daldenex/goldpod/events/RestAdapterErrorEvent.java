/*
 * Immutable event carrying the failed request's RetrofitError, set once in the constructor.
 */
package cc.daldenex.goldpod.events;

import retrofit.RetrofitError;

/**
 * Posted by RestErrorHandler when a request fails because the server answered with an error.
 */
public class RestAdapterErrorEvent {

    private final RetrofitError cause;

    public RestAdapterErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }
}
