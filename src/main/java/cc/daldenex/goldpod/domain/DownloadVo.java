/*
 * Single-field holder; downloadUrl stays null when the response omits it.
 */
package cc.daldenex.goldpod.domain;

/**
 * Where the current app version can be downloaded.
 */
public class DownloadVo {

    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
