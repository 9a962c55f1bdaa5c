// Stand-in for the Shumi fund SDK's create order event arguments (not served by any registry). The
// stand-in trading screen never raises it.
package com.shumi.sdk.data.eventargs;

public class ShumiSdkCreateOrderEventArgs extends ShumiSdkEventArgs {
    private String applySerial;

    public String getApplySerial() {
        return applySerial;
    }
}
