// Stand-in for the Shumi fund SDK's per-fund holdings bean (not served by any registry): filled by
// Gson from the stand-in server's JSON {"Items": [...]}, whose item keys are the Item field names.
package com.shumi.sdk.ext.data.bean;

import java.util.ArrayList;
import java.util.List;

public class ShumiSdkTradeRealFundGatherBean {
    private List<Item> Items = new ArrayList<Item>();

    public List<Item> getItems() {
        return Items;
    }

    public static class Item {
        public String fundCode;
        public String fundSimpleName;
        /**
         * Date of the net value the figures are based on, "yyyy-MM-dd".
         */
        public String netValueDay;
        public double todayHoldCityValue;
        public double todayHoldIncome;
        public double holdCost;
        public double holdTotalIncome;
        /**
         * A fraction: 0.0525 means 5.25%.
         */
        public double holdTotalIncomeRate;
        public double unPaidIncome;
        public double totalShare;
    }
}
