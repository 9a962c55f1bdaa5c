/*
 * Call-button listener for the phone prompt. It closes the dialog and opens the dialer with the
 * service number filled in.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.daldenex.goldpod.R;

class HomeMoreFragment$9 implements View.OnClickListener {
    final HomeMoreFragment fragment;
    final AlertDialog dialog;

    HomeMoreFragment$9(HomeMoreFragment fragment,
        AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();

        // Opens the dialer with the service number that the phone row shows as its description.
        String phoneNo = this.fragment.getResources().getString(R.string.hope_service_desc);
        // ACTION_DIAL only puts the number into the dialer, and the call starts when the user
        // presses call there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
        this.fragment.startActivity(intent);
    }
}
