// Plain stand-in for ShareSDK's one-key share dialog (not served by any registry): it keeps what is
// set and, on show, shows it in a plain dialog. Nothing is shared anywhere.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

public class OnekeyShare {
    private int notificationIcon;
    private String notificationTitle;
    private String title;
    private String text;
    private String imageUrl;
    private String url;

    /**
     * The stand-in always shows a dialog and never signs in to a platform, so these two change
     * nothing.
     */
    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setNotification(int icon, String title) {
        this.notificationIcon = icon;
        this.notificationTitle = title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        // Shows a plain AlertDialog with the kept text, link and image link, whereas the library's
        // OnekeyShare lists platforms to share to and sends to the chosen one.
        new AlertDialog.Builder(context)
                .setIcon(notificationIcon)
                .setTitle(title != null ? title : notificationTitle)
                .setMessage((text != null ? text : "") + (url != null ? "\n" + url : "")
                        + (imageUrl != null ? "\n" + imageUrl : ""))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
