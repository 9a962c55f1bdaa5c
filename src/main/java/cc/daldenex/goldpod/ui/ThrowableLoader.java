/*
 * Runs the subclass's load() on the loader's background thread and turns any exception into the
 * fallback result given to the constructor. The exception is logged and kept so the caller can
 * collect it once through takeException() after the load completes.
 */
package cc.daldenex.goldpod.ui;

import android.content.Context;

import cc.daldenex.goldpod.util.Ln;

public abstract class ThrowableLoader<D> extends AsyncLoader<D> {

    private final D fallback;

    private Exception exception;

    public ThrowableLoader(Context context, D fallback) {
        super(context);
        this.fallback = fallback;
    }

    @Override
    public D loadInBackground() {
        // Cleared first so an error from an earlier load is not reported after a later successful
        // one.
        exception = null;
        try {
            return load();
        } catch (Exception e) {
            Ln.e(e, "Exception loading data");
            exception = e;
            return fallback;
        }
    }

    /**
     * Load data
     *
     * @return data
     */
    public abstract D load();

    /**
     * @return exception and clear it
     */
    public Exception takeException() {
        Exception throwable = exception;
        exception = null;
        return throwable;
    }
}
