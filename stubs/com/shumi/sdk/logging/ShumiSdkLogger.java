// Plain stand-in for the Shumi fund SDK's logger (not served by any registry): one shared Observable
// that log observers can register with.
package com.shumi.sdk.logging;

import java.util.Observable;

public class ShumiSdkLogger extends Observable {

    private static final ShumiSdkLogger instance = new ShumiSdkLogger();

    public static ShumiSdkLogger getInstance() {
        return instance;
    }
}
