/*
 * Read-only chart data filled by deserialization. points is null when the response omits it, and a
 * point without a value reads 0.0 because value is a primitive double.
 */
package cc.daldenex.goldpod.domain;

import java.util.Date;
import java.util.List;

/**
 * A fund's income trend: one point a day, oldest first.
 */
public class ChartVo {

    private List<ChartPoint> points;

    public List<ChartPoint> getPoints() {
        return points;
    }

    /**
     * The value of one day; the date travels as "yyyy-MM-dd".
     */
    public static class ChartPoint {

        private Date date;

        private double value;

        public Date getDate() {
            return date;
        }

        public double getValue() {
            return value;
        }
    }
}
