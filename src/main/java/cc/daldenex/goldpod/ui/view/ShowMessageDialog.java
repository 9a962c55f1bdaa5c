/*
 * Both forms build and show the alert in create. The timed form then posts a dismiss, which first
 * checks that the alert is still up, because the user may already have closed it with the button.
 */
package cc.daldenex.goldpod.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Alert with the server's summary as title, its detail as message and one closing button whose
 * text is the given string resource. The forms with a duration close the alert by themselves
 * after that many milliseconds.
 */
public class ShowMessageDialog {

    public static void show(Activity activity, int buttonResId, String summary, String detail) {
        // The button has no listener, so pressing it only closes the alert. Otherwise the alert
        // stays up.
        create(activity, buttonResId, summary, detail);
    }

    public static void show(Activity activity, int duration, int buttonResId, String summary, String detail) {
        final AlertDialog dialog = create(activity, buttonResId, summary, detail);
        // A handler on the main looper runs the dismiss on the UI thread, where the dialog lives.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, duration);
    }

    private static AlertDialog create(Activity activity, int buttonResId, String summary, String detail) {
        return new AlertDialog.Builder(activity)
                .setTitle(summary)
                .setMessage(detail)
                .setPositiveButton(buttonResId, null)
                .show();
    }
}
