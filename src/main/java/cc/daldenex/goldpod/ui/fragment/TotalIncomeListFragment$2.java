/*
 * Drives the pull-to-refresh frame of TotalIncomeListFragment. For a logged-in user a refresh
 * reloads income, and otherwise it opens the login screen. A pull is accepted only when it cannot
 * be a scroll of the list.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Field;

class TotalIncomeListFragment$2 implements PtrHandler {
    TotalIncomeListFragment$2(TotalIncomeListFragment fragment) {
        this.fragment = fragment;
    }

    final TotalIncomeListFragment fragment;
    
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (AccountUtils.isLoggedIn())
            fragment.loadIncome();
        else {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            // The fragment's onActivityResult matches request code 10000 and refreshes after a
            // successful login; refreshComplete closes the header here because no load runs.
            fragment.startActivityForResult(intent, 10000);
            fragment.ptrFrame.refreshComplete();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        boolean canRefresh = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        PointF pt = new PointF();

        // Read the last touch point from the frame's private field
        try {
            Field field = frame.getClass().getSuperclass().getDeclaredField("mPtLastMove");
            field.setAccessible(true);
            // If the field cannot be read, pt stays at (0, 0) and the hit test below uses that
            // point.
            pt = (PointF) field.get(frame);
        } catch (Exception e) {
        }

        Rect listRect = new Rect();
        int[] listPos = new int[2];
        fragment.incomeList.getDrawingRect(listRect);
        fragment.incomeList.getLocationOnScreen(listPos);
        // The drawing rect is local to the list, so it is shifted by the list's screen position
        // before being compared with the touch point.
        listRect.offset(listPos[0], listPos[1]);

        boolean touchInList = listRect.contains((int) pt.x, (int) pt.y);
        // A touch inside the list with row 3 first visible blocks the pull; the same touch with
        // row 0 at the very top allows it.
        canRefresh = canRefresh && (!touchInList || (fragment.incomeList.getFirstVisiblePosition() == 0 && !fragment.incomeList.canScrollVertically(-1)));
        return canRefresh;
    }
}
