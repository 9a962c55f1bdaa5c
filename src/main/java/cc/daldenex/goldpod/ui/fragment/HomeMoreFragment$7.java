package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

/**
 * Asks the server for the number of unread messages and posts it, so that the message center row
 * shows it as its badge.
 */
class HomeMoreFragment$7 extends SafeAsyncTask<RestResponse<Integer>> {
    final HomeMoreFragment outer;

    HomeMoreFragment$7(HomeMoreFragment paramHomeMoreFragment) {
        outer = paramHomeMoreFragment;
    }

    @Override
    public RestResponse<Integer> call() {
        // The device id goes in the DeviceNo header; a logged-in user is also known by the cookie.
        return this.outer.financePlatformService.fetchUnreadCount(
                UIUtils.getDeviceId(this.outer.getActivity()));
    }

    @Override
    protected void onSuccess(RestResponse<Integer> paramRestResponse) {
        this.outer.eventBus.post(new UnreadMessageEvent(paramRestResponse.getValue()));
    }

    @Override
    protected void onException(Exception paramException) {
        // The badge keeps its last count when the request fails.
    }
}
