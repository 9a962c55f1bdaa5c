/*
 * Two static helpers: form-style URL encoding in UTF-8, and an MD5 digest written as lower-case
 * hex. Both turn the checked exceptions of the JDK calls into IllegalStateException.
 */
package cc.daldenex.goldpod.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String helpers for the gesture password. A gesture is sent through hash both when it is set and
 * when the user logs in with it, so both give the same digest.
 */
public final class Strings {

    private Strings() {
    }

    /**
     * URL-encodes the text as UTF-8.
     */
    public static String encode(String text) {
        try {
            // URLEncoder uses form encoding, so a space becomes "+", e.g. "a b&c" gives "a+b%26c".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The lower-case hex MD5 digest of the text's UTF-8 bytes, e.g. "0123" gives
     * "eb62f6b9306db575c2d596b1279627a4".
     */
    public static String hash(String text) {
        try {
            // A null text fails here with a NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "& 0xff" makes the signed byte unsigned and "%02x" pads it, e.g. -1 gives "ff"
                // and 5 gives "05". The 16 digest bytes therefore always give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
