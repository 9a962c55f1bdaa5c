/*
 * Used after a log-out to refresh the badge. call makes the request through the fragment's
 * service, and onSuccess hands the value to the fragment's event bus, where subscribers to
 * UnreadMessageEvent pick it up.
 */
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
    final HomeMoreFragment fragment;

    HomeMoreFragment$7(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RestResponse<Integer> call() {
        // The device id goes in the DeviceNo header; a logged-in user is also known by the cookie.
        return this.fragment.financePlatformService.fetchUnreadCount(
                UIUtils.getDeviceId(this.fragment.getActivity()));
    }

    @Override
    protected void onSuccess(RestResponse<Integer> response) {
        // The count goes to the bus and not to a view directly, so any subscriber, such as the
        // message center row, can update from it.
        this.fragment.eventBus.post(new UnreadMessageEvent(response.getValue()));
    }

    @Override
    protected void onException(Exception e) {
        // The badge keeps its last count when the request fails.
    }
}
