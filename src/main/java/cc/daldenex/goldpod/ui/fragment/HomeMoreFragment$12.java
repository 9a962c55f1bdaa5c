/*
 * Worker thread that downloads the APK from the fragment's downloadUrl while updating the progress
 * dialog, pauses three seconds, then asks the fragment to install the file after a signature
 * check. Any exception, including a signature mismatch from the install step, posts message 1 to
 * the fragment's handler, which shows a failure toast.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.ProgressDialog;
import android.os.Message;

import cc.daldenex.goldpod.util.DownloadApkManager;

import java.io.File;

class HomeMoreFragment$12 extends Thread {
    final HomeMoreFragment fragment;
    final ProgressDialog pd;

    HomeMoreFragment$12(HomeMoreFragment fragment,
        ProgressDialog pd) {
        this.fragment = fragment;
        this.pd = pd;
    }

    @Override
    public void run() {
        try {
            File file =
                DownloadApkManager.download(this.fragment.downloadUrl,
                    this.pd);
            sleep(3000L);

            HomeMoreFragment.accessInstallApk(this.fragment, file);
        } catch (Exception e) {
            // what = 1 is the only code the fragment's handler acts on.
            Message msg = new Message();
            msg.what = 1;
            this.fragment.handler.sendMessage(msg);
            e.printStackTrace();
            return;
        } finally {
            // Runs on both the success and failure paths, closing the non-cancelable progress
            // dialog.
            this.pd.dismiss();
        }
    }
}
