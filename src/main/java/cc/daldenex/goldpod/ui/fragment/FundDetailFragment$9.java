/*
 * Drives pull-to-refresh for the fragment. When the user is logged in, onRefreshBegin loads the
 * fund data and the first page of records; otherwise it opens the login screen and closes the
 * header at once. checkCanDoRefresh combines the library's default test with a check on where the
 * last touch fell. A pull that starts on a scrolled trade record list therefore does not refresh.
 */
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

class FundDetailFragment$9 implements PtrHandler {

	final FundDetailFragment fragment;

	FundDetailFragment$9(FundDetailFragment fragmentVal){
		fragment = fragmentVal;
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout frame) {
		try {
			if (AccountUtils.isLoggedIn()) {
				fragment.loadFundData();
				fragment.loadTradeRecords(true);
			} else {
				Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
				fragment.startActivityForResult(intent, 10000);
				// No load runs on this path, so no data handler would end this refresh; the call
				// closes the header here instead.
				fragment.mPtrFrame.refreshComplete();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (AccountsException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		boolean defaultResult = PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

		PointF ptMove;
		try {
			// read the frame's last touch point through reflection
			Field field = frame.getClass().getSuperclass().getDeclaredField("mPtLastMove");
			field.setAccessible(true);
			ptMove = (PointF) field.get(frame);
		} catch (Exception e) {
			// If the field cannot be read, the point (0, 0) is tested instead.
			ptMove = new PointF();
		}

		Rect rect = new Rect();
		fragment.tradeRecordList.getDrawingRect(rect);
		int[] listViewLocatoin = new int[2];
		fragment.tradeRecordList.getLocationOnScreen(listViewLocatoin);
		// For a list at screen position (0, 600) sized 1080 by 800, the offset rect becomes (0,
		// 600)-(1080, 1400).
		rect.offset(listViewLocatoin[0], listViewLocatoin[1]);

		// inside the record list, only allow refreshing when it is scrolled to the top
		boolean result = false;
		if (rect.contains((int) ptMove.x, (int) ptMove.y)) {
			if (0 == fragment.tradeRecordList.getFirstVisiblePosition() && !fragment.tradeRecordList.canScrollVertically(-1)) {
				result = true;
			} else {
				result = false;
			}
		} else {
			result = true;
		}

		return defaultResult && result;
	}

}
