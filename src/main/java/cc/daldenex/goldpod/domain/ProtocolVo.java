/*
 * Read-only pair filled by deserialization; link is the address loaded to show the agreement.
 */
package cc.daldenex.goldpod.domain;

/**
 * An agreement the user reads before registering, shown as a web page.
 */
public class ProtocolVo {

    private String title;

    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
