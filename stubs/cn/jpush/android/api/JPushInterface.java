// Plain stand-in for the JPush push service client (not served by any registry): the app only
// starts it, and the stand-in receives no pushes and never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * Empty here, whereas JPush's init starts its push service for the app.
     */
    public static void init(Context context) {
    }

    /**
     * "" while the device has no registration id, which under the stand-in is always.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
