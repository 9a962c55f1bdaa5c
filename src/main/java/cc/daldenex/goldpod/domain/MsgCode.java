/*
 * Each constant holds its code as a four-character string, so leading zeros survive; compare
 * getCode() with equals against a response's code. Example: GESTURE_LOGIN_ERROR_OVER_COUNT is
 * "2114", a refused request in the account range. "0220", "0227" and "2228" have no constant here.
 */
package cc.daldenex.goldpod.domain;

/**
 * Result codes the server puts in a response's message. A code is four digits: the first is 0
 * when the request did what was asked and 2 when it was refused, the other three number the
 * result (000-009 system, 110-119 user account, 220-229 gold-bean pool, where "0220" is a reward
 * collected, "0227" an exchange made and "2228" an exchange refused).
 */
public enum MsgCode {
    OPERATE_SUCCESS("0000"),
    ALREADY_LATEST_VERSION("0001"),
    HAVE_LATEST_VERSION("0002"),
    TOO_LOW_VERSION("0003"),
    LOGIN_SUCCESS("0110"),
    REGISTRY_SUCCESS("0111"),
    PASSWORD_CHANGE_SUCCESS("0112"),
    GESTURE_PASSWORD_SUCCESS("0113"),
    GESTURE_LOGIN_ERROR_OVER_COUNT("2114"),
    SHARE_QUERY_SUCC("0221");

    private final String code;

    MsgCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
