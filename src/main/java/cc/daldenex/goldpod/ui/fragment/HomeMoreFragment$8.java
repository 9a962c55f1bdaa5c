/*
 * Cancel-button listener for the phone prompt dialog. It keeps that dialog so a click can cancel
 * it; the call button has its own listener.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$8 implements View.OnClickListener {
    final HomeMoreFragment fragment;
    final AlertDialog dialog;

    HomeMoreFragment$8(HomeMoreFragment fragment,
        AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The button showing the cancel text: closes the phone prompt without calling.
        this.dialog.cancel();
    }
}
