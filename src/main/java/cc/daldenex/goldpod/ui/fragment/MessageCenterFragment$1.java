/*
 * Drives the message list's pull-to-refresh: every refresh reloads the page list, and where the
 * last touch landed decides whether a pull may start at all. A refresh while logged out with the
 * pending flag set opens the login screen and clears the flag, so later pulls don't reopen it.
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

class MessageCenterFragment$1 implements PtrHandler {
   final MessageCenterFragment fragment;

   MessageCenterFragment$1(MessageCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
      this.fragment.loadPageList();
      if(!AccountUtils.isLoggedIn() && this.fragment.hasPendingRefresh) {
         Intent intent = new Intent(this.fragment.getContext(), LoginActivity.class);
         // the result is handled in MessageCenterFragment.onActivityResult
         this.fragment.startActivityForResult(intent, 10000);
         this.fragment.hasPendingRefresh = false;
      }

   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
      boolean canPullDown = PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
      PointF lastMove = new PointF();

      try {
         // Reads the private last-move point from the superclass of the layout's runtime class. If
         // the field can't be read, lastMove stays at (0, 0).
         Field field = ptrFrameLayout.getClass().getSuperclass().getDeclaredField("mPtLastMove");
         field.setAccessible(true);
         lastMove = (PointF)field.get(ptrFrameLayout);
      } catch (Exception ignored) {
      }

      // a pull starting inside the list only refreshes when the list is at its top
      Rect listRect = new Rect();
      int[] location = new int[2];
      this.fragment.messageList.getDrawingRect(listRect);
      this.fragment.messageList.getLocationOnScreen(location);
      // Shifts the drawing rect by the list's on-screen location before the touch point is tested.
      // For example, a rect spanning y 0 to 600 on a list placed at y 200 becomes 200 to 800, so a
      // touch at y 300 counts as inside.
      listRect.offset(location[0], location[1]);
      boolean touchInList = listRect.contains((int)lastMove.x, (int)lastMove.y);

      // With the touch inside the list, a pull is refused if the first visible row isn't row 0 or
      // the list can still scroll up; a first visible row of 3 blocks it.
      return canPullDown && !(touchInList && (this.fragment.messageList.getFirstVisiblePosition() != 0
            || this.fragment.messageList.canScrollVertically(-1)));
   }
}
