package cc.daldenex.goldpod.ui.fragment;

import android.accounts.AccountsException;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Refresh handler. It reloads the list and opens the login screen when the pending flag is set but
 * nobody is logged in.
 */
class MessageCenterFragment$1 implements PtrHandler {
   final MessageCenterFragment fragment;

   MessageCenterFragment$1(MessageCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
      try {
         if (false) {
            throw (IOException) null;
         }
         if (false) {
            throw (AccountsException) null;
         }
         // The reload runs before the login check, so the list request is sent even when the login
         // screen opens.
         this.fragment.reloadData();
         if(!AccountUtils.isLoggedIn() && this.fragment.hasPendingRefresh) {
            Intent intent = new Intent(this.fragment.getContext(), LoginActivity.class);
            // the result is handled in MessageCenterFragment.onActivityResult
            this.fragment.startActivityForResult(intent, 10000);
            // Cleared so that later refreshes do not open the login screen again.
            this.fragment.hasPendingRefresh = false;
         }
      } catch (IOException e) {
         e.printStackTrace();
      } catch (AccountsException e) {
         e.printStackTrace();
      }

   }

   @Override
   public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
      boolean bFlag = PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
      PointF lastMove = new PointF();

      try {
         // Reads the last touch point from a private field of the frame's superclass. If the
         // lookup fails, lastMove stays at (0, 0).
         Field field = ptrFrameLayout.getClass().getSuperclass().getDeclaredField("mPtLastMove");
         field.setAccessible(true);
         lastMove = (PointF)field.get(ptrFrameLayout);
      } catch (Exception ignored) {
         ;
      }

      // a pull starting inside the list only refreshes when the list is at its top
      Rect viewPagerRect = new Rect();
      int[] location = new int[2];
      this.fragment.messageList.getDrawingRect(viewPagerRect);
      this.fragment.messageList.getLocationOnScreen(location);
      // getDrawingRect gives view coordinates. The offset moves the rectangle to screen
      // coordinates so it can be compared with the touch point.
      viewPagerRect.offset(location[0], location[1]);
      boolean bHit = false;
      if(viewPagerRect.contains((int)lastMove.x, (int)lastMove.y)) {
         bHit = true;
      }

      // Returns false whenever the default check fails, regardless of where the touch happened.
      return bFlag?(bHit?this.fragment.messageList.getFirstVisiblePosition() != 0 || this.fragment.messageList.canScrollVertically(-1)?false:true:true):false;
   }
}
