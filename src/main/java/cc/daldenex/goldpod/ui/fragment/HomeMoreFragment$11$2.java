/*
 * Listener for the choice dialog's confirm-id button, which is relabelled cancel; it cancels the
 * dialog without starting any download.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$11$2 implements View.OnClickListener {
    final HomeMoreFragment$11 task;
    final AlertDialog dialog;

    HomeMoreFragment$11$2(HomeMoreFragment$11 task,
        AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
