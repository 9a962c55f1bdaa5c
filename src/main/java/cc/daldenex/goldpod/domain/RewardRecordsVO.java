/*
 * Read-only record filled by deserialization. amount keeps its sign and two decimals as text, so
 * "-5.00" must be parsed before summing; status and createTime are text as well.
 */
package cc.daldenex.goldpod.domain;

/**
 * One gold-bean record. amount is text such as "-5.00"; rewardType "0" is a reward and
 * "1" a withdrawal.
 */
public class RewardRecordsVO {

    private String title;

    private String amount;

    private String status;

    private String rewardType;

    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getRewardType() {
        return rewardType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
