package app.article.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns an image url into the key kept as a view tag, so a recycled row can tell which image it
 * already shows.
 */
public class TagUtils {

    /**
     * MD5 of the text as 32 hex digits; a new String on every call.
     */
    public static String toTag(String text) {
        // Null text gives a null tag.
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes());
            // Signum 1 keeps the number positive, and %032x pads leading zeros, so the tag is
            // always 32 characters.
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (NoSuchAlgorithmException e) {
            // The fallback tag is the decimal hashCode, a different format from the hex digest.
            return String.valueOf(text.hashCode());
        }
    }
}
