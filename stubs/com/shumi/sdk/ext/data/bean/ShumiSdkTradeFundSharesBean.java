// Stand-in for the Shumi fund SDK's shares-per-bank-account bean (not served by any registry):
// filled by Gson from the stand-in server's JSON {"Items": [...]}, whose item keys are the Item
// field names.
package com.shumi.sdk.ext.data.bean;

import java.util.ArrayList;
import java.util.List;

public class ShumiSdkTradeFundSharesBean {
    private List<Item> Items = new ArrayList<Item>();

    public List<Item> getItems() {
        return Items;
    }

    public static class Item {
        public String FundCode;
        public String FundName;
        public String TradeAccount;
        public String ShareType;
        public double UsableRemainShare;
        public String BankName;
        public String BankAccount;
        public String BankSerial;
        /**
         * Whether the shares can also be redeemed rapidly.
         */
        public boolean RapidRedeem;
    }
}
