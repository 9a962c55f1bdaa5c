// Plain stand-in for the Shumi fund SDK's environment switch (not served by any registry). The
// stand-in has one environment: the server at "goldpod.endpoint".
package com.shumi.sdk.env;

public final class ShumiSdkEnv {

    private ShumiSdkEnv() {
    }

    public static void switchToOnline() {
    }
}
