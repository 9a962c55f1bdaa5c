/*
 * Read-only share content filled by deserialization. shorturl and imageurl are plain text, null
 * when absent, and nothing here checks their form.
 */
package cc.daldenex.goldpod.domain;

/**
 * What a share offers: title, text, short link and picture.
 */
public class ShareVo {

    private String title;

    private String content;

    private String shorturl;

    private String imageurl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShorturl() {
        return shorturl;
    }

    public String getImageurl() {
        return imageurl;
    }
}
