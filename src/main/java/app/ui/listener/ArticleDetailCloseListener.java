/*
 * Closes the article detail screen by finishing its activity when the bound view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.ArticleDetailActivity;

public class ArticleDetailCloseListener implements View.OnClickListener {
    public final ArticleDetailActivity activity;

    public ArticleDetailCloseListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
