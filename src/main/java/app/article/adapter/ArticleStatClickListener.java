/*
 * On click, sends an uncollect request of type "1" for the article at the stored position in the
 * adapter's list.
 */
package app.article.adapter;

import android.view.View;

import app.util.ContentApi;

public class ArticleStatClickListener implements View.OnClickListener {
    public final ArticleAdapter2 articleAdapter;
    public final int position;

    public ArticleStatClickListener(ArticleAdapter2 articleAdapter, int position) {

        this.articleAdapter = articleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is made, so it must still be a valid index into
        // the adapter's list when the view is tapped.
        ContentApi.postUncollect("1", articleAdapter.getArticles(articleAdapter).get(position).getArticleid());
    }
}
