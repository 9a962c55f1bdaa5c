package cc.daldenex.goldpod.ui.fragment;

import android.os.Handler;
import android.os.Message;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.util.Toaster;

/**
 * Created on the main thread in onCreate, so HomeMoreFragment$12 can post here from its worker
 * thread.
 */
class HomeMoreFragment$1 extends Handler {
    final HomeMoreFragment outer;

    HomeMoreFragment$1(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
        default:
            return;
        // Download failure, posted by HomeMoreFragment$12.
        case 1:
            // Dropped once the screen has left its activity.
            if (outer.getActivity() == null) {
                break;
            }
            Toaster.show(outer.getActivity(),
                R.string.toaster_down_fail);
            // When the last version check returned TOO_LOW_VERSION, a failed download closes the
            // activity.
            if (outer.resultCode
                .equals(MsgCode.TOO_LOW_VERSION.getCode())) {
                outer.getActivity().finish();
            }
            break;
        }
    }
}
