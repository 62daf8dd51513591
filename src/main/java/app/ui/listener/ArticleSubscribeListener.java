/*
 * Click handler that asks the detail activity's presenter to load the current article's
 * subscription, then marks the activity as showing content.
 */
package app.ui.listener;

import android.view.View;

import app.channel.presenter.SubArticlePresenter;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class ArticleSubscribeListener implements View.OnClickListener {
   public final SubDetailArticleActivity activity;

   @Override
   public final void onClick(View it) {
      SubArticlePresenter presenter = this.activity.getPresenter();
      String subscriptionId = this.activity.getArticleModel().getSubscriptionid();
      // The page is always 1 here, unlike ArticleSubscribeOptionListener, which passes the
      // activity's current page.
      presenter.loadSubArticle(subscriptionId, 1);
      this.activity.setShowContent(true);
   }

   public ArticleSubscribeListener(SubDetailArticleActivity activity) {
      this.activity = activity;
   }
}
