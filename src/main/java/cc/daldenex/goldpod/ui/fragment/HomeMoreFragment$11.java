/*
 * Background version check that fetches the latest-version info, stores its result code and
 * download URL on the fragment, and shows one of three dialogs chosen by that code. The
 * already-latest code gets a notice whose button only closes it. The have-latest code gets a
 * choice between cancel and update now. Any other code gets a notice that cannot be cancelled and
 * whose button starts the download. The stored resultCode is read later by the download-failure
 * handler to decide whether to close the activity.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.DownloadVo;
import cc.daldenex.goldpod.domain.MsgCode;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import retrofit.RetrofitError;

class HomeMoreFragment$11 extends SafeAsyncTask<RestResponse<DownloadVo>> {
    final HomeMoreFragment fragment;

    HomeMoreFragment$11(HomeMoreFragment fragment) {
        this.fragment = fragment;
    }

    public RestResponse<DownloadVo> fetchDownloadInfo() {
        return this.fragment.financePlatformService.fetchVersionInfo();
    }

    protected void handleDownloadResponse(RestResponse<DownloadVo> response) {
        // Both values are stored before branching, so downloadUrl is ready for downloadApk on
        // every path; getValue is dereferenced even for the already-latest code.
        this.fragment.resultCode = response.getMessage().getCode();
        this.fragment.downloadUrl = response.getValue().getDownloadUrl();

        // Logs the URL wrapped in dashes through the app's logger.
        Ln.log("-----" + this.fragment.downloadUrl + "-----");
        // Codes are compared as strings from MsgCode; a response carrying the already-latest code
        // takes this branch and never leads to a download.
        if (response.getMessage().getCode()
            .equals(MsgCode.ALREADY_LATEST_VERSION.getCode())) {
            AlertDialog dialog = new AlertDialog.Builder(this.fragment
                .getActivity()).create();
            // Only outside touches are blocked here; the back key can still cancel this notice.
            dialog.setCanceledOnTouchOutside(false);
            // show runs before the window's content is replaced because AlertDialog installs its
            // own layout when it is created; findViewById below then searches the custom layout.
            dialog.show();
            dialog.getWindow()
                .setContentView(R.layout.dialog_version_notice);

            TextView titleView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_title);
            titleView.setText(response.getMessage()
                .getSummary());

            TextView messageView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_message);
            messageView.setText(response.getMessage()
                .getDetail());
            Button enterButton =
                (Button) dialog.getWindow().findViewById(
                    R.id.dialog_enter);
            enterButton.setOnClickListener(
                    new HomeMoreFragment$11$1(this, dialog));
        } else if (response.getMessage().getCode()
            .equals(MsgCode.HAVE_LATEST_VERSION.getCode())) {
            AlertDialog dialog = new AlertDialog.Builder(this.fragment
                .getActivity()).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.getWindow()
                .setContentView(R.layout.dialog_version_choice);

            TextView titleView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_title);
            titleView.setText(response.getMessage()
                .getSummary());

            TextView messageView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_message);
            messageView.setText(response.getMessage()
                .getDetail());

            Button confirmButton =
                (Button) dialog.getWindow().findViewById(
                    R.id.dialog_confirm);
            // Labels are swapped against the ids: the confirm-id button reads cancel and only
            // closes the dialog, while the cancel-id button reads update now and starts the
            // download.
            confirmButton.setText(this.fragment.getResources()
                    .getString(R.string.cancel));
            confirmButton.setOnClickListener(
                    new HomeMoreFragment$11$2(this, dialog));
            Button cancelButton =
                (Button) dialog.getWindow().findViewById(
                    R.id.dialog_cancel);
            cancelButton.setText(this.fragment.getResources()
                    .getString(R.string.update_now));
            cancelButton.setOnClickListener(
                    new HomeMoreFragment$11$3(this, dialog));
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this.fragment
                .getActivity()).create();
            // setCancelable(false) blocks both the back key and outside touches, so the enter
            // button, which starts the download, is the one listener given here.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow()
                .setContentView(R.layout.dialog_version_notice);

            TextView titleView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_title);
            titleView.setText(response.getMessage()
                .getSummary());

            TextView messageView =
                (TextView) dialog.getWindow().findViewById(
                    R.id.dialog_message);
            messageView.setText(response.getMessage()
                .getDetail());
            Button enterButton =
                (Button) dialog.getWindow().findViewById(
                    R.id.dialog_enter);

            enterButton.setOnClickListener(
                    new HomeMoreFragment$11$4(this, dialog));
        }
    }

    @Override
    public RestResponse<DownloadVo> call() {
        return fetchDownloadInfo();
    }

    @Override
    protected void onException(Exception e) {
        // Only Retrofit errors show the retry-later dialog; for other exceptions neither a version
        // dialog nor an error dialog appears.
        if (e instanceof RetrofitError) {
            ShowMessageDialog.show(this.fragment.getActivity(), 1000,
                    R.string.ok, "网络异常", "请稍后再试!");
        }
    }

    @Override
    protected void onFinally() {
        // Drops the fragment's reference to this task once it has run.
        this.fragment.updateTask = null;
    }

    @Override
    protected void onSuccess(RestResponse<DownloadVo> response) {
        handleDownloadResponse(response);
    }
}
