/*
 * Routes a tap on an article row to a screen chosen from the row's table name and, for one table,
 * its numeric type. Web-sourced tables always open the web view activity with a URL extra. The
 * "topLine_data_forInfoRank" rows hand the whole list bean to a post or short-video activity, or
 * fall back to the web view. Every activity is started through the owning fragment, using its host
 * context.
 */
package app.home.callbacks;

import android.content.Intent;

import app.article.adapter.ArticleAdapter;

import com.veldato.module.common.Model.SubArticleModel;
import com.veldato.nanming.activity.HeadLinePostActivity;
import com.veldato.nanming.activity.HeadLineSmallVideo;
import com.veldato.nanming.activity.HeadLineWebViewActivity;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

/**
 * Set on an ArticleAdapter; each click passes the tapped SubArticleModel.ListBean to
 * onArticleClick.
 */
public final class ArticleClickListener implements ArticleAdapter.ArticleClickListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onArticleClick(SubArticleModel.ListBean it) {
        Intent intent;
        String url;
        String tablename = it.getTablename();
        // A null table name, or any name not listed in the switch, falls through and the tap does
        // nothing.
        if (tablename != null) {
            switch (tablename) {
                case "tikTok_data":
                case "weiBo_data_forInfoRank":
                case "wx_data":
                case "webStation":
                case "electronic_newpaper": {
                    intent = new Intent(fragment.getHostContext(), HeadLineWebViewActivity.class);
                    url = it.getUrl();
                    // Prefers getUrl and uses getArticleUrl only when it is null; for example a
                    // "wx_data" row with a null url opens its article URL.
                    intent.putExtra("url", url == null ? it.getArticleUrl() : url);
                    fragment.startActivity(intent);
                    return;
                }
                case "topLine_data_forInfoRank": {
                    int type = it.getType();
                    // Types 1 and 2 open the post activity and 3 the short-video activity, each
                    // with the bean under "itmodel"; any other type opens the web view.
                    switch (type) {
                        case 1:
                        case 2:
                            intent = new Intent(fragment.getHostContext(), HeadLinePostActivity.class);
                            intent.putExtra("itmodel", it);
                            fragment.startActivity(intent);
                            return;
                        case 3:
                            intent = new Intent(fragment.getHostContext(), HeadLineSmallVideo.class);
                            intent.putExtra("itmodel", it);
                            fragment.startActivity(intent);
                            return;
                        default:
                            intent = new Intent(fragment.getHostContext(), HeadLineWebViewActivity.class);
                            url = it.getUrl();
                            // Same URL fallback as the web-sourced tables above.
                            intent.putExtra("url", url == null ? it.getArticleUrl() : url);
                            fragment.startActivity(intent);
                            return;
                    }
                }
            }
        }

    }

    public ArticleClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
