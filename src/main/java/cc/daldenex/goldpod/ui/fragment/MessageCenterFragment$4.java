/*
 * Reloads the message list: call stores the fetched page on the fragment, and onFinally shows it
 * and closes the refresh header.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.UIUtils;

import retrofit.RetrofitError;

class MessageCenterFragment$4 extends SafeAsyncTask<Boolean> {
   final MessageCenterFragment fragment;

   MessageCenterFragment$4(MessageCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public Boolean call() {
      String devUUID = UIUtils.getDeviceId(this.fragment.getActivity().getBaseContext());
      // Requests with arguments 0 and 50 plus the device id. If this throws, page keeps its
      // earlier value.
      this.fragment.page = this.fragment.serviceProvider.createFinancePlatformService(this.fragment.getActivity()).fetchMessages(0, 50, devUUID).getValue();
      return true;
   }

   @Override
   protected void onException(Exception e) {
      if(e instanceof RetrofitError) {
         ShowMessageDialog.show(this.fragment.getActivity(), 1000, R.string.tag_warning, "网络异常", "请稍后再试!");
      }

   }

   @Override
   protected void onFinally() {
      // A null or empty page keeps the old items and container visibility. A non-empty page resets
      // selectedPosition to -1, so no row is drawn expanded.
      if(this.fragment.page != null && this.fragment.page.getList().size() > 0) {
         this.fragment.container.setVisibility(View.VISIBLE);
         this.fragment.selectedPosition = -1;
         this.fragment.adapter.setItems(this.fragment.page.getList());
      }

      this.fragment.ptrFrame.refreshComplete();
   }
}
