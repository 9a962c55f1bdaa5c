/*
 * Shows a LENGTH_LONG toast through runOnUiThread, which runs it at once on the UI thread and
 * queues it from any other thread. The resource overload resolves its string first, on the calling
 * thread.
 */
package cc.daldenex.goldpod.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a long toast on the activity's main thread, from whichever thread asks.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(final Activity activity, final int resId) {
        show(activity, activity.getString(resId));
    }

    public static void show(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
