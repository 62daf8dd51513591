/*
 * Forwards a tap on an article row to the ArticleAdapter's listener, passing the bean captured at
 * bind time; without a listener the tap does nothing.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.SubArticleModel;

public class ArticleClickListener implements View.OnClickListener {
    public final ArticleAdapter adapter;
    public final SubArticleModel.ListBean artitle;

    public ArticleClickListener(ArticleAdapter adapter, SubArticleModel.ListBean bean) {
        this.adapter = adapter;
        this.artitle = bean;
    }

    @Override
    public void onClick(View v) {
        if (ArticleAdapter.getListener(this.adapter) != null) {
            ArticleAdapter.getListener(this.adapter).onArticleClick(this.artitle);
        }
    }
}
