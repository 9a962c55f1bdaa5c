/*
 * Cancel-button listener for the log-out dialog. It keeps the dialog it was made for, so a click
 * can cancel that dialog and leave the fragment as it is.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$5 implements View.OnClickListener {
    final HomeMoreFragment fragment;
    final AlertDialog dialog;

    HomeMoreFragment$5(HomeMoreFragment fragment,
        AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button showing the cancel text: closes the log-out dialog and stays logged in.
        this.dialog.cancel();
    }
}
