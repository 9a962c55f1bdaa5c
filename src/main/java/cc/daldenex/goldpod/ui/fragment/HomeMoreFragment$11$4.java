/*
 * Listener for the enter button of the non-cancelable notice shown for other result codes; it
 * dismisses the dialog and then starts the APK download.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$11$4 implements View.OnClickListener {
    final HomeMoreFragment$11 task;
    final AlertDialog dialog;

    HomeMoreFragment$11$4(HomeMoreFragment$11 task,
        AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        this.task.fragment.downloadApk();
    }
}
