/*
 * Click handler that asks ContentApi to remove the collection of the article at a stored position.
 */
package app.article.adapter;

import android.view.View;

import app.util.ContentApi;
import com.veldato.module.common.Model.Article;

@SuppressWarnings("ALL")
public class DeleteClickListener implements View.OnClickListener {
    private final ArticleAdapter2 adapter;
    private final int position;

    public DeleteClickListener(ArticleAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        // The article is read from the adapter's list at click time, not when the listener is
        // created.
        ContentApi.postUncollect("1", ((Article) ArticleAdapter2.getArticles(adapter).get(position)).getArticleid());
    }
}
