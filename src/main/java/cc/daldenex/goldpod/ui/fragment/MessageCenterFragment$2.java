/*
 * Starts a refresh on the fragment's pull-to-refresh frame when run; the fragment posts it 150 ms
 * after setup.
 */
package cc.daldenex.goldpod.ui.fragment;

class MessageCenterFragment$2 implements Runnable {
   final MessageCenterFragment fragment;

   MessageCenterFragment$2(MessageCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
       fragment.ptrFrame.autoRefresh(true);
      
   }
}
