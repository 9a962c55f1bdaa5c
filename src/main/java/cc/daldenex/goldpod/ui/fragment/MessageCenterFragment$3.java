/*
 * call fills content and unreadCount, and the success path reads them, so applyContent depends on
 * call having returned. Both requests use the device id and a service created from the fragment's
 * activity, so the fragment must still be attached while call runs.
 */
package cc.daldenex.goldpod.ui.fragment;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.domain.MessageVo;
import cc.daldenex.goldpod.events.UnreadMessageEvent;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

/**
 * Fetches one message's full content off the main thread. It then stores the content on the row at
 * the given position, marks that row read and posts the unread count, which the read has lowered.
 */
class MessageCenterFragment$3 extends SafeAsyncTask<Boolean> {
   final MessageCenterFragment fragment;
   final String msgId;
   final String sendType;
   final int position;
   String content = "";
   int unreadCount;

   MessageCenterFragment$3(MessageCenterFragment fragment, String msgId, String sendType, int position) {
      this.fragment = fragment;
      this.msgId = msgId;
      this.sendType = sendType;
      this.position = position;
   }

   @Override
   protected void onSuccess(Boolean result) {
      this.applyContent(result);
   }

   @Override
   public Boolean call() {
      String devUUID = UIUtils.getDeviceId(this.fragment.getActivity().getBaseContext());
      MessageVo msg = this.fragment.serviceProvider.createFinancePlatformService(this.fragment.getActivity()).fetchMessageDetail(this.msgId, this.sendType, devUUID).getValue();
      this.content = msg.getContent();
      this.unreadCount = this.fragment.serviceProvider.createFinancePlatformService(this.fragment.getActivity()).fetchUnreadCount(devUUID).getValue();
      return true;
   }

   protected void applyContent(Boolean result) {
		// position indexes the adapter's current items, so it must still be in range and point at
		// the clicked row when this runs.
		this.fragment.adapter.getItem(this.position)
				.setContent(this.content);
		this.fragment.adapter.getItem(this.position)
				.setReadInd("Y");
		this.fragment.adapter.notifyDataSetChanged();
		this.fragment.eventBus.post(new UnreadMessageEvent(this.unreadCount));
	}

   @Override
   protected void onException(Exception e) {
      // Only Retrofit errors show the warning dialog. Any other exception leaves the row unchanged
      // and shows no message.
      if(e instanceof RetrofitError) {
         ShowMessageDialog.show(this.fragment.getActivity(), 1000, R.string.tag_warning, "网络异常", "请稍后再试!");
      }

   }
}
