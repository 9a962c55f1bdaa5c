// Stand-in for the Shumi fund SDK's cancel order event arguments (not served by any
// registry). No caller reads a field of it, and the stand-in trading screen never raises it.
package com.shumi.sdk.data.eventargs;

public class ShumiSdkCancelOrderEventArgs extends ShumiSdkEventArgs {
}
