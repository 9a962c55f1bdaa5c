/*
 * Listener for the choice dialog's cancel-id button, which is relabelled update now; it dismisses
 * the dialog and then starts the APK download through the fragment.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$11$3 implements View.OnClickListener {
    final HomeMoreFragment$11 task;
    final AlertDialog dialog;

    HomeMoreFragment$11$3(HomeMoreFragment$11 task,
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
