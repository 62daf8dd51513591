/*
 * Fetches the APK at the version's download URL with an asynchronous OkHttp call and streams it
 * into a file of the given name in the app's files directory. The body is first written to a
 * sibling .part file, which is renamed into place only after the whole stream was copied. Failures
 * are only logged.
 */
package common.app.feature.update;

import android.content.Context;
import android.util.Log;

import com.veldato.module.common.Model.ServiceVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's APK into the app's files directory.
 */
public class ApkDownloader {

    public static void download(Context context, final String fileName, ServiceVersion version) {
        // Without a download URL, nothing is requested and no callback ever runs.
        if (version == null || version.getDownload() == null || version.getDownload().isEmpty()) {
            return;
        }
        final File target = new File(context.getApplicationContext().getFilesDir(), fileName);
        Request request = new Request.Builder().url(version.getDownload()).build();
        // enqueue returns at once; the callbacks run later on an OkHttp worker thread, not the
        // main thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("DEV", "apk download failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    Log.d("DEV", "apk download failed: " + response.code());
                    response.close();
                    return;
                }
                // Until the rename, the target name never holds a partial file; an IOException
                // while copying leaves only the .part file behind.
                File part = new File(target.getPath() + ".part");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (!part.renameTo(target)) {
                    Log.d("DEV", "apk download: cannot move " + part + " to " + target);
                }
            }
        });
    }
}
