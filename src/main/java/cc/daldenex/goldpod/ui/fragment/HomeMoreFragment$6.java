package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

class HomeMoreFragment$6 implements View.OnClickListener {
    final HomeMoreFragment outer;
    final AlertDialog dialog;
    final Context context;

    HomeMoreFragment$6(HomeMoreFragment paramHomeMoreFragment,
        AlertDialog paramAlertDialog, Context paramContext) {
        this.outer = paramHomeMoreFragment;
        this.dialog = paramAlertDialog;
        this.context = paramContext;
    }

    @Override
    public void onClick(View paramView) {
        // The button showing the log-out text: closes the dialog and logs out.
        this.dialog.dismiss();

        new HomeMoreFragment$6$1(this).execute();
    }
}
