/*
 * Pull-to-refresh handler for the fragment's frame. Starting a refresh runs the fragment's
 * refresh. A pull is allowed only when the content can be pulled down, the make-money button is
 * not pressed and the banner is not being touched.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.view.View;

import cc.daldenex.goldpod.util.Ln;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;

class HomeGoldFragment$3
    implements PtrHandler {
    HomeGoldFragment$3(HomeGoldFragment fragment) {
        this.fragment = fragment;
    }

    final HomeGoldFragment fragment;

    public void onRefreshBegin(PtrFrameLayout frame) {
        Ln.debug(">>> start refresh....");
        try {
            fragment.refresh();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (AccountsException e) {
            e.printStackTrace();
        }
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The button and banner checks stop a drag that starts on them from being taken as a
        // pull-down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header) && !fragment.btMakeMoney.isPressed() && !fragment.bannerView.isTouching();
    }
}
