/*
 * Message data filled by deserialization. Only content, readInd and selected have setters, so they
 * are the parts that can change afterwards; everything else stays as received.
 */
package cc.daldenex.goldpod.domain;

/**
 * A message to the user. The list carries the summary; content is fetched on first open.
 * readInd is "Y" once read and "N" before; selected is the list row's expanded state.
 */
public class MessageVo {

    private String msgId;

    private String sendType;

    private String title;

    private String summary;

    private String content;

    private String createTime;

    private String readInd;

    /**
     * Starts false, so a row is collapsed until setSelected(true).
     */
    private boolean selected;

    public String getMsgId() {
        return msgId;
    }

    public String getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReadInd() {
        return readInd;
    }

    /**
     * Text flag compared by value: use "Y".equals, since == on strings checks identity.
     */
    public void setReadInd(String readInd) {
        this.readInd = readInd;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
