/*
 * AES encryption and decryption of short strings with Base64 text as the stored form. The key
 * comes from a passphrase, and both directions derive it the same way in keyOf. Encryption fails
 * loudly, while decryption answers null for bad input or a wrong key.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the credentials kept in the cache with a key made from the app key (AES, Base64 text).
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) {
        if (plain == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            // NO_WRAP keeps the Base64 on one line, and decrypt must decode with the same flag.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures are wrapped in an unchecked exception, so callers get no encrypted text
            // back when something fails.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted, String key) {
        if (encrypted == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyOf(key));
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A wrong key, bad padding or malformed Base64 all give null, the same result as a
            // null input.
            return null;
        }
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Only the first 16 bytes of the 32-byte SHA-256 digest are used, which gives a 128-bit
        // AES key. A null key throws here.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
