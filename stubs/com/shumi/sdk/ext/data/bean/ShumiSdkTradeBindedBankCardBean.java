// Stand-in for the Shumi fund SDK's bound bank cards bean (not served by any registry): filled by
// Gson from the stand-in server's JSON {"Items": [...]}, whose item keys are the Item field names.
package com.shumi.sdk.ext.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShumiSdkTradeBindedBankCardBean {
    @SerializedName("Items")
    public List<Item> mBindedBankCard = new ArrayList<Item>();

    public static class Item {
        public String BankName;
        /**
         * The full card number.
         */
        public String No;
        public String BankSerial;
        public String StatusToCN;
    }
}
