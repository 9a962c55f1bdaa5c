/*
 * Holds the numeric code RestErrorHandler reads from an error body.
 */
package cc.daldenex.goldpod.core;

public class ApiError {

    private int code;

    public int getCode() {
        return code;
    }

}
