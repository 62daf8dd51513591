/*
 * Does the same thing as the row click listener, but for a tap on an article's image, through
 * ImageAdapter.ImageClickCallback. It posts one read for the article, then starts
 * OutLinkDetailActivity for OUTLINK content or ArticleDetailActivity otherwise, passing the
 * article id as the "article" extra.
 */
package app.article.adapter;

import android.content.Intent;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.OutLinkDetailActivity;

import app.util.ContentApi;

public class ArticleOpenListener2 implements ImageAdapter.ImageClickCallback {
    public final CommunityArticleAdapter adapter;
    public final Article article;

    public ArticleOpenListener2(CommunityArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onImageClick() {
        // Counting the read first means every image tap is counted, whichever activity then opens.
        ContentApi.postReadingPlusOne(article.getArticleid());
        if (article.getContent_type() == ArticleType.OUTLINK){
            Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), OutLinkDetailActivity.class);
            intent.putExtra("article", article.getArticleid());
            CommunityArticleAdapter.getContext(adapter).startActivity(intent);
        }else {
            Intent intent = new Intent(CommunityArticleAdapter.getContext(adapter), ArticleDetailActivity.class);
            intent.putExtra("article", article.getArticleid());
            CommunityArticleAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
