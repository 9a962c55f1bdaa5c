package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.view.View;

class HomeMoreFragment$8 implements View.OnClickListener {
    final HomeMoreFragment outer;
    final AlertDialog dialog;

    HomeMoreFragment$8(HomeMoreFragment paramHomeMoreFragment,
        AlertDialog paramAlertDialog) {
        this.outer = paramHomeMoreFragment;
        this.dialog = paramAlertDialog;
    }

    @Override
    public void onClick(View paramView) {
        // The button showing the cancel text: closes the phone prompt without calling.
        this.dialog.cancel();
    }
}
