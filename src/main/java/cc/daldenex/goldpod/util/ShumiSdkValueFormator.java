/*
 * Tries each input pattern in turn, strictly, on the trimmed value. The first date that parses is
 * written in the wanted output pattern. Both sides use the default time zone, so the clock time
 * carries over unchanged.
 */
package cc.daldenex.goldpod.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the dates that the fund SDK and the platform send for display in the lists. A date is
 * read as "yyyy-MM-ddTHH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or
 * "yyyyMMdd"; a value in none of these forms is shown as it came, and null as "".
 */
public class ShumiSdkValueFormator {

    /**
     * The order matters because parse accepts a match on a prefix. If "yyyy-MM-dd" came before the
     * forms with a time, "2015-03-12 10:21:33" would match it and lose the time.
     */
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};

    /**
     * Apply date and time of a trade record, e.g. "2015-03-12 10:21:33" becomes "2015-03-12 10:21".
     */
    public static String formatDateTime(String value) {
        return format(value, "yyyy-MM-dd HH:mm");
    }

    /**
     * Apply date of a trade record, e.g. "2015-03-12 10:21:33" becomes "2015-03-12".
     */
    public static String formatDate(String value) {
        return format(value, "yyyy-MM-dd");
    }

    /**
     * Net value day of an income row, e.g. "2015-03-12" becomes "03-12".
     */
    public static String reformatDate(String value) {
        return format(value, "MM-dd");
    }

    /**
     * Time of a reward record, e.g. "2015-03-12 10:21:33" becomes "03-12 10:21".
     */
    public static String formatTime(String value) {
        return format(value, "MM-dd HH:mm");
    }

    private static String format(String value, String outputPattern) {
        if (value == null) {
            return "";
        }
        for (String pattern : INPUT_PATTERNS) {
            // A new formatter is made per call, since SimpleDateFormat keeps state and cannot be
            // shared between threads. Locale.US keeps the digits ASCII.
            SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects out-of-range fields such as "2015-13-45" instead of rolling
            // them into a later date.
            input.setLenient(false);
            try {
                // E.g. "20150312" fails the four dashed forms and then parses with "yyyyMMdd".
                Date date = input.parse(value.trim());
                return new SimpleDateFormat(outputPattern, Locale.US).format(date);
            } catch (ParseException e) {
                // try the next form
            }
        }
        // This returns the untrimmed input, since the trim only fed parsing.
        return value;
    }
}
