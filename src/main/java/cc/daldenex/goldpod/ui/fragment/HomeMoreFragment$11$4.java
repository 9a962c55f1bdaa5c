package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$11$4 implements View.OnClickListener {
    final HomeMoreFragment$11 task;
    final AlertDialog dialog;

    HomeMoreFragment$11$4(HomeMoreFragment$11 task,
        AlertDialog paramAlertDialog) {
        this.task = task;
        this.dialog = paramAlertDialog;
    }

    @Override
    public void onClick(View paramView) {
        // The only way out of the non-cancelable fallback dialog, so the user cannot skip the
        // download.
        this.dialog.dismiss();

        this.task.outer.downloadApk();
    }
}
