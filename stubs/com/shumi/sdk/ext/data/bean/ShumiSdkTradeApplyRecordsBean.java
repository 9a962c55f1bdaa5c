// Stand-in for the Shumi fund SDK's apply (trade) records bean (not served by any registry): filled
// by Gson from the stand-in server's JSON {"Items": [...]}, whose item keys are the Item field names.
package com.shumi.sdk.ext.data.bean;

import java.util.ArrayList;
import java.util.List;

public class ShumiSdkTradeApplyRecordsBean {
    public List<Item> Items = new ArrayList<Item>();

    public static class Item {
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        public String ApplyDateTime;
        public String FundName;
        /**
         * "022" purchase, "024" redeem, "098" rapid redeem.
         */
        public String BusinessType;
        public String BusinessTypeToCN;
        public String StatusToCN;
        /**
         * 101 while the payment is pending; PayStatusToCN then describes it.
         */
        public int PayResult;
        public String PayStatusToCN;
        public Double Amount;
        public Double Shares;
    }
}
