/*
 * Shows a modal loading dialog with no title and a ProgressBar on a 0 to 100 scale. onCreateView
 * inflates the layout and configures the dialog, and setProgress moves the bar. A cancel, such as
 * from the back key, goes to the listener set with setCancelListener if there is one, otherwise to
 * DialogFragment's default handling.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import cc.daldenex.goldpod.R;

public class LoadingDialogFragment extends DialogFragment {

	private OnCancelListener cancelListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, since the dialog provides the window.
		dialogView = inflater.inflate(R.layout.layout_loading_dialog, null);

		// requestWindowFeature only works before the dialog's content is set, which DialogFragment
		// does after onCreateView returns.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressBar = (ProgressBar) dialogView.findViewById(R.id.loading_process_bar);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		getDialog().setTitle("");
		getDialog().setCanceledOnTouchOutside(false);
		// The fragment itself is the cancel listener, so onCancel below receives every cancel.
		getDialog().setOnCancelListener(this);
		return dialogView;
	}

	public void setCancelListener(OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// A custom listener replaces the default handling rather than adding to it.
		if (cancelListener != null) {
			cancelListener.onCancel(dialog);
		} else {
			super.onCancel(dialog);
		}
	}

	public void setProgress(int value) {
		try {
			// Before onCreateView progressBar is null; the exception is caught and printed, so
			// that value is dropped.
			progressBar.setProgress(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private View dialogView;

	private ProgressBar progressBar;
}
