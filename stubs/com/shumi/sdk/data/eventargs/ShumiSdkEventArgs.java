// Stand-in for the Shumi fund SDK's event arguments base (not served by any registry). The stand-in
// trading screen fills event arguments with Gson from the server's answer, whose keys are the
// field names.
package com.shumi.sdk.data.eventargs;

import com.shumi.sdk.ShumiSdkStandInClient;

public class ShumiSdkEventArgs {

    @Override
    public String toString() {
        return getClass().getSimpleName() + ShumiSdkStandInClient.GSON.toJson(this);
    }
}
