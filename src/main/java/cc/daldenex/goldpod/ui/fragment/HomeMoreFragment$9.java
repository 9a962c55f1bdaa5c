package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.daldenex.goldpod.R;

class HomeMoreFragment$9 implements View.OnClickListener {
    final HomeMoreFragment outer;
    final AlertDialog dialog;

    HomeMoreFragment$9(HomeMoreFragment paramHomeMoreFragment,
        AlertDialog paramAlertDialog) {
        this.outer = paramHomeMoreFragment;
        this.dialog = paramAlertDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();

        // Opens the dialer with the service number that the phone row shows as its description.
        String phoneNo = this.outer.getResources().getString(R.string.hope_service_desc);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        this.outer.startActivity(intent);
    }
}
