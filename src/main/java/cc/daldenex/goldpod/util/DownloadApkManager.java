/*
 * Streams an HTTP response into update.apk in the cache directory while moving a ProgressDialog's
 * bar, then returns the file. The connection is disconnected and both streams are closed whether
 * the copy ends or throws.
 */
package cc.daldenex.goldpod.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a newer APK. Runs on a worker thread; the progress dialog shows the bytes received
 * out of the length the server gives.
 */
public class DownloadApkManager {

    /**
     * Saves the file at url as update.apk in the app's external cache directory (its cache
     * directory when there is no external storage) and returns it. A failed request throws.
     */
    public static File download(String url, ProgressDialog pd) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Only the connect step is limited; no read timeout is set here.
        conn.setConnectTimeout(5000);
        try {
            // For a failed connection or an error status, HttpURLConnection throws IOException
            // here, before any file is made.
            InputStream in = conn.getInputStream();
            // getContentLength gives -1 when the server sends no length, and that value is passed
            // to setMax as it comes.
            pd.setMax(conn.getContentLength());

            File dir = pd.getContext().getExternalCacheDir();
            if (dir == null) {
                dir = pd.getContext().getCacheDir();
            }
            // The name is the same every time, so each download overwrites the previous file.
            File file = new File(dir, "update.apk");
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int total = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    total += len;
                    // Progress is the running byte count, e.g. after two full reads of 8192 bytes
                    // it is 16384.
                    pd.setProgress(total);
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } finally {
            conn.disconnect();
        }
    }
}
