/*
 * Subclasses supply the load itself; this base keeps each delivered result in data so that
 * onStartLoading can hand it back at once. Example: a loader whose result is null keeps no cache
 * and loads again on every start.
 */
package cc.daldenex.goldpod.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * AsyncTaskLoader that keeps the last data it loaded and hands it back at once when loading
 * starts again, loading anew only when there is none or the content changed.
 */
public abstract class AsyncLoader<D> extends AsyncTaskLoader<D> {

    private D data;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(D data) {
        // Results that arrive after reset are dropped, so they cannot refill the cleared cache.
        if (isReset()) {
            return;
        }
        this.data = data;
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        data = null;
    }
}
