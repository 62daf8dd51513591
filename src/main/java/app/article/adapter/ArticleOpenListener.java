/*
 * Opens an article's detail screen when an image is clicked, after reporting one more reading of
 * it through ContentApi.
 */
package app.article.adapter;

import android.content.Intent;

import app.util.ContentApi;
import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.OutLinkDetailActivity;

@SuppressWarnings("ALL")
public class ArticleOpenListener implements ImageAdapter.ImageClickCallback {
    private final Article article;
    private final CommunityArticleAdapter adapter;

    public ArticleOpenListener(CommunityArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onImageClick() {
        ContentApi.postReadingPlusOne(article.getArticleid());
        // Outside links open OutLinkDetailActivity and every other content type opens
        // ArticleDetailActivity; both receive the article id under the extra key "article". The
        // reading is posted before either screen starts.
        if (article.getContent_type() == ArticleType.OUTLINK) {
            Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), OutLinkDetailActivity.class);
            intent.putExtra("article", article.getArticleid());
            CommunityArticleAdapter.getContext(adapter).startActivity(intent);
        } else {
            Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), ArticleDetailActivity.class);
            intent.putExtra("article", article.getArticleid());
            CommunityArticleAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
