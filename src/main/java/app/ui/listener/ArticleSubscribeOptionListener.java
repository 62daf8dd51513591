/*
 * Click handler that reloads the current subscription's articles at the page the activity now
 * holds, then marks the activity as showing content.
 */
package app.ui.listener;

import android.view.View;

import app.channel.presenter.SubArticlePresenter;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class ArticleSubscribeOptionListener implements View.OnClickListener {
   public final SubDetailArticleActivity activity;

   @Override
   public final void onClick(View it) {
      SubArticlePresenter presenter = this.activity.getPresenter();
      String subscriptionId = this.activity.getArticleModel().getSubscriptionid();
      // getPage is read at click time, so the request follows whatever page the activity has
      // reached by then.
      presenter.loadSubArticle(subscriptionId, this.activity.getPage());
      this.activity.setShowContent(true);
   }

   public ArticleSubscribeOptionListener(SubDetailArticleActivity activity) {
      this.activity = activity;
   }
}
