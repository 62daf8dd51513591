/*
 * Hands any download that the out-link page starts to another app through a plain view intent on
 * the download url, ignoring the user agent, content disposition, mime type and length. When no
 * installed app can open the url, the activity shows a toast instead of the screen crashing.
 */
package app.core.news.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.veldato.nanming.activity.OutLinkDetailActivity;

/**
 * Hands a download started in the out-link page to the system (browser or download app).
 */
public class OutLinkDownloadListener implements DownloadListener {
    public final OutLinkDetailActivity activity;

    public OutLinkDownloadListener(OutLinkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            // Throws ActivityNotFoundException when no installed app handles a view intent for
            // this url's scheme; the catch below turns that into a message.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.toast("无法打开下载链接");
        }
    }
}
