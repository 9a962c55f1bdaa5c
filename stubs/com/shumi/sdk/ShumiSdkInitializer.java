// Plain stand-in for the Shumi fund SDK's initializer (not served by any registry). The stand-in SDK
// needs no setup: its services read the server address from "goldpod.endpoint" on each request.
package com.shumi.sdk;

import android.content.Context;

public final class ShumiSdkInitializer {

    private ShumiSdkInitializer() {
    }

    public static void init(Context context) {
    }
}
