/*
 * Opens the screen that fits a clicked article, chosen by its table name and, for one table, by
 * its type. Web-style tables go to the web view with the item's url, or with the article url when
 * url is null. Typed headline items go to a post screen, a short-video screen or the web view. Any
 * other table name, or a null one, does nothing.
 */
package app.ui.listener;

import android.content.Intent;

import app.article.adapter.ArticleAdapter;

import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.veldato.nanming.activity.HeadLineSmallVideo;
import com.veldato.nanming.activity.HeadLineWebViewActivity;
import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class ArticleItemClickListener implements ArticleAdapter.ArticleClickListener {
    private final SubDetailArticleActivity activity;

    @Override
    public final void onArticleClick(final SubArticleModel.ListBean item) {
        final String tablename = item.getTablename();
        if (tablename == null) return;
        // Example: tablename "wx_data" with a null url and a set articleUrl opens the web view
        // with articleUrl as the "url" extra.
        switch (tablename) {
            case "webStation":
            case "electronic_newpaper":
            case "weiBo_data_forInfoRank":
            case "wx_data":
            case "tikTok_data":
                final Intent intent = new Intent(activity, HeadLineWebViewActivity.class);
                final String url = item.getUrl();
                if (url == null)
                    intent.putExtra("url", item.getArticleUrl());
                else {
                    intent.putExtra("url", url);
                }
                activity.startActivity(intent);
                break;
            case "topLine_data_forInfoRank":
                // Types 1 and 2 pass the whole item as "itmodel" to the post screen, and type 3
                // passes it to the short-video screen. Every other type, such as 0, falls back to
                // the web view with the same url choice as above.
                switch (item.getType()) {
                    case 1:
                    case 2: {
                        final Intent intent2 = new Intent(activity, HeadLinePostActivity.class);
                        intent2.putExtra("itmodel", item);
                        activity.startActivity(intent2);
                        break;
                    }
                    case 3: {
                        final Intent intent3 = new Intent(activity, HeadLineSmallVideo.class);
                        intent3.putExtra("itmodel", item);
                        activity.startActivity(intent3);
                        break;
                    }
                    default: {
                        final Intent intent4 = new Intent(activity, HeadLineWebViewActivity.class);
                        final String url2 = item.getUrl();
                        if (url2 == null)
                            intent4.putExtra("url", item.getArticleUrl());
                        else {
                            intent4.putExtra("url", url2);
                        }
                        activity.startActivity(intent4);
                        break;
                    }
                }
                break;
        }
    }

    public ArticleItemClickListener(SubDetailArticleActivity activity) {
        this.activity = activity;
    }
}
