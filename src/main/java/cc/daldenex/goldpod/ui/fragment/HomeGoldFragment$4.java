/*
 * Posted by initPullRefresh so the first load starts through the frame's autoRefresh when no fund
 * is held.
 */
package cc.daldenex.goldpod.ui.fragment;

class HomeGoldFragment$4
    implements Runnable {
    HomeGoldFragment$4(HomeGoldFragment fragment) {
        this.fragment = fragment;
    }

    final HomeGoldFragment fragment;

    public void run() {
        fragment.ptrFrame.autoRefresh(true);
    }
}
