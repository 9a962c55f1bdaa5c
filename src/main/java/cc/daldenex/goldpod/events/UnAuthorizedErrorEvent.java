/*
 * Immutable event that keeps the RetrofitError of the refused request, fixed when it is built.
 */
package cc.daldenex.goldpod.events;

import retrofit.RetrofitError;

/**
 * Posted by RestErrorHandler when a request fails because the server refused the session.
 */
public class UnAuthorizedErrorEvent {

    private final RetrofitError cause;

    public UnAuthorizedErrorEvent(RetrofitError cause) {
        this.cause = cause;
    }
}
