/*
 * Static wrappers over android.util.Log that all log under the tag "Goldpod" and return what Log
 * returns. Each one goes through format(), which leaves a message untouched when no arguments
 * follow, so a '%' in a plain message is logged as it stands.
 */
package cc.daldenex.goldpod.util;

import android.util.Log;

/**
 * Logging through android.util.Log under one tag. A message with arguments is formatted with
 * String.format; a message without arguments is logged as it is.
 */
public final class Ln {

    private static final String TAG = "Goldpod";

    private Ln() {
    }

    public static int verbose(Object message, Object... args) {
        return Log.v(TAG, format(message, args));
    }

    public static int debug(Object message, Object... args) {
        return Log.d(TAG, format(message, args));
    }

    public static int info(Object message, Object... args) {
        return Log.i(TAG, format(message, args));
    }

    public static int e(Throwable t, Object message, Object... args) {
        // The throwable goes to Log.e, so its stack trace is logged after the message.
        return Log.e(TAG, format(message, args), t);
    }

    /**
     * Logs a message at debug level, or a throwable with its stack trace.
     */
    public static int log(Object message) {
        if (message instanceof Throwable) {
            Throwable t = (Throwable) message;
            // getMessage may return null; String.valueOf turns that into "null" rather than
            // failing.
            return Log.d(TAG, String.valueOf(t.getMessage()), t);
        }
        return Log.d(TAG, String.valueOf(message));
    }

    private static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        // When arguments are given, a pattern that does not fit them makes String.format throw,
        // e.g. "%d" with a String argument.
        return args.length == 0 ? text : String.format(text, args);
    }
}
