/*
 * Shared static values: a default-locale percent format fixed at two decimals, so 0.0523 prints as
 * 5.23% in English, plus a mutable code list.
 */
package cc.daldenex.goldpod.core;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class Constants {

    public static final NumberFormat percentFormat;

    static {
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        percentFormat.setMinimumFractionDigits(2);
    }

    public static List<String> attentionCodes = new ArrayList<String>();
}
