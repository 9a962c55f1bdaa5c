/*
 * Read-only fund record, filled by deserialization and with no setters. Figures such as
 * millionIncome, purchasedAmount and fundScale stay text as sent. The three primitives
 * (sevenDaysIncome, peopleOfPurchased, purchaseState) read 0 when the response leaves them out, so
 * a missing purchaseState counts as not buyable.
 */
package cc.daldenex.goldpod.domain;

/**
 * A fund as listed and shown in detail. sevenDaysIncome is a fraction (0.0415 shows as 4.15%);
 * purchaseState 1 means it can be bought now; tag "FP.RECOMMEND.FLAG.1" marks a recommended fund.
 */
public class FundVo {

    private String code;

    private String name;

    private double sevenDaysIncome;

    private String millionIncome;

    private String purchasedAmount;

    private String purchasedMethod;

    private int peopleOfPurchased;

    private String companyName;

    private String fundScale;

    private String currentDate;

    private String toAccountType;

    private String riskLevel;

    private int purchaseState;

    /**
     * Compare with equals; a null tag never equals the recommend flag.
     */
    private String tag;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public double getSevenDaysIncome() {
        return sevenDaysIncome;
    }

    public String getMillionIncome() {
        return millionIncome;
    }

    public String getPurchasedAmount() {
        return purchasedAmount;
    }

    public String getPurchasedMethod() {
        return purchasedMethod;
    }

    public int getPeopleOfPurchased() {
        return peopleOfPurchased;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFundScale() {
        return fundScale;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getToAccountType() {
        return toAccountType;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getTag() {
        return tag;
    }
}
