/*
 * Computes a hex MD5 request signature from an app key and a timestamp, and gathers small app
 * facts: the version name, the application context and a file Uri. The methods stand alone, but
 * getContext works only after BaseApplication.onCreate has run.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.veldato.module.common.base.BaseApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Request signing and small app facts.
 */
public class SecretUtils {

    /**
     * MD5 (hex) of the app key followed by the timestamp.
     */
    public static String sign(long timestamp, String appKey) {
        try {
            // The key comes first: key "k" with timestamp 17 hashes the UTF-8 bytes of "k17".
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appKey + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Masking with 0xff prints each byte as two hex digits, so byte -1 gives "ff" and the
            // 16-byte digest gives 32 characters.
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }
}
