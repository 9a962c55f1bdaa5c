/*
 * Main-thread handler for failure messages from the APK download thread. On message 1 it shows a
 * download-failure toast, and if the last version check stored the too-low-version code it also
 * finishes the activity.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Handler;
import android.os.Message;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.util.Toaster;

class HomeMoreFragment$1 extends Handler {
    final HomeMoreFragment fragment;

    HomeMoreFragment$1(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any code other than 1 is ignored.
        switch (msg.what) {
        default:
            return;
        case 1:
            // Dropped once the screen has left its activity.
            if (fragment.getActivity() == null) {
                break;
            }
            Toaster.show(fragment.getActivity(),
                R.string.toaster_down_fail);
            // resultCode is stored by the version-check response handler, whose dialogs are what
            // start a download, so it is filled before a failure can arrive.
            if (fragment.resultCode
                .equals(MsgCode.TOO_LOW_VERSION.getCode())) {
                fragment.getActivity().finish();
            }
            break;
        }
    }
}
