// Plain stand-in for the ShareSDK framework (not served by any registry): sharing goes to no
// platform, so there is nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Empty here, whereas ShareSDK's initSDK sets the SDK up.
     */
    public static void initSDK(Context context) {
    }
}
