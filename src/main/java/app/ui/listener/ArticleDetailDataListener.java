/*
 * Handles the network result of an article detail request and drives ArticleDetailActivity's view
 * states. A non-empty body is parsed with Gson into an Article, stored on the activity and bound.
 * An empty body shows the empty-article view. A failure shows the offline view when there is no
 * connection.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.google.gson.Gson;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.net.listener.DisposeDataListener;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailDataListener implements DisposeDataListener {

  public final ArticleDetailActivity activity;

  public ArticleDetailDataListener(ArticleDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * While connected, only the two exact reason texts below switch to the empty-article view. Any
   * other reason, or an empty one, leaves the screen unchanged.
   */
  @Override public void onFailure(String reason) {
    if (ArticleDetailActivity.isNetConnected(activity)) {
      if (!TextUtils.isEmpty(reason)) {

        if (TextUtils.equals(reason, "此稿件已下线") || TextUtils.equals(reason, "此稿件已被删除")) {
          activity.showEmpty(R.string.tip_empty_article, R.drawable.icon_default_img);
        }
      }
    } else {
      activity.showOffLine();
    }
  }

  @Override public void onSuccess(String response) {
    Gson parser = new Gson();
    if (!TextUtils.isEmpty(response)) {
      // showContent runs before parsing, so the content view is already visible when bindArticle
      // fills it.
      activity.showContent();
      activity.article = parser.fromJson(response, Article.class);
      activity.bindArticle(activity.article);
    } else {
      activity.showEmpty(R.string.tip_empty_article, R.drawable.icon_default_img);
    }
  }
}
