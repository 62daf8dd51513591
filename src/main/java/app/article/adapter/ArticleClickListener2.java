/*
 * Handles a tap on a community article row by first reporting one more read for the article
 * through ContentApi. It then opens OutLinkDetailActivity when the content type is OUTLINK and
 * ArticleDetailActivity for any other type. Either way the Intent carries only the article id
 * under the "article" extra, and the Context comes from the adapter's static accessor.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.ArticleType;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.OutLinkDetailActivity;

import app.util.ContentApi;

public class ArticleClickListener2 implements View.OnClickListener {
    public final CommunityArticleAdapter adapter;
    public final Article article;

    public ArticleClickListener2(CommunityArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The read is posted before the type check, so both branches count it, even though the two
        // branches differ only in the target activity.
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
