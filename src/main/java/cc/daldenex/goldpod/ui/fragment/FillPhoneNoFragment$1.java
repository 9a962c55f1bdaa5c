/*
 * Click handler for the next-step button. It stores the trimmed input in fragment.phoneNo and
 * shows an error dialog unless that input has exactly 11 characters. Otherwise it calls
 * checkPhoneNo.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.view.View;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;

    class FillPhoneNoFragment$1 implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // Trimming means surrounding spaces don't count toward the length, and the task later
            // sends this trimmed value.
            fragment.phoneNo = fragment.etPhone.getText().toString().trim();
            Ln.info("-----" + fragment.phoneNo + "-----");
            // Only the length is checked, not the characters. For example, " 1380013800 " trims to
            // 10 characters and gets the dialog.
            if(fragment.phoneNo.length() != 11)
            {
                ShowMessageDialog.show(fragment.getActivity(), R.string.dialog_error, (String)fragment.getText(R.string.enter_right_phone), (String)fragment.getText(R.string.enter_right_confirm));
            } else
            {
                fragment.checkPhoneNo();
            }
        }

        final FillPhoneNoFragment fragment;

        FillPhoneNoFragment$1(FillPhoneNoFragment fragment)
        {
            this.fragment = fragment;
        }
    }
