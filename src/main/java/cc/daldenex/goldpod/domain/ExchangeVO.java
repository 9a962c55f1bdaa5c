/*
 * Read-only exchange option filled by deserialization. exchangeType is text, so "0" and "1" must
 * be matched with equals; id and createTime are text too, not numbers or dates.
 */
package cc.daldenex.goldpod.domain;

/**
 * A way to exchange gold beans. exchangeType "0" pays to a bank card, "1" tops up a phone.
 */
public class ExchangeVO {

    private String id;

    private String exchangeType;

    private String logo;

    private String title;

    private String detail;

    private String createTime;

    public String getId() {
        return id;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getCreateTime() {
        return createTime;
    }
}
