/*
 * Turns each Retrofit failure into one of three bus events and hands the same error back for
 * Retrofit to throw.
 */
package cc.daldenex.goldpod.core;

import cc.daldenex.goldpod.events.NetworkErrorEvent;
import cc.daldenex.goldpod.events.RestAdapterErrorEvent;
import cc.daldenex.goldpod.events.UnAuthorizedErrorEvent;

import com.squareup.otto.Bus;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RestErrorHandler implements ErrorHandler {

    private Bus bus;

    public RestErrorHandler(Bus bus) {
        this.bus = bus;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {

        // A null cause posts nothing and returns null. Network failures are checked first, so a
        // connection error is never treated as unauthorized.
        if (cause != null)
            if (cause.getKind() == RetrofitError.Kind.NETWORK) {
                bus.post(new NetworkErrorEvent(cause));
            } else if (isUnauthorized(cause)) {
                bus.post(new UnAuthorizedErrorEvent(cause));
            } else {
                bus.post(new RestAdapterErrorEvent(cause));
            }
        return cause;
    }


    private boolean isUnauthorized(RetrofitError error) {
        // Unauthorized means HTTP 404 whose body decodes to an ApiError with code 101; any other
        // status or code becomes a RestAdapterErrorEvent.
        if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
            final ApiError apiError = (ApiError) error.getBodyAs(ApiError.class);
            if (apiError != null) {
                if (apiError.getCode() == 101) {
                    return true;
                }
            }
        }

        return false;
    }
}
