package app.ui.listener;

import android.view.View;

import app.channel.presenter.SubArticlePresenter;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class ArticleSubscribeListener implements View.OnClickListener {
   public final SubDetailArticleActivity activity;

   @Override
   public final void onClick(View it) {
      // Always reloads page 1 of the current article's subscription, then switches to the content
      // view.
      SubArticlePresenter presenter = SubDetailArticleActivity.readPresenter(this.activity);
      String subscriptionId = SubDetailArticleActivity.readArticleModel(this.activity).getSubscriptionid();
      presenter.loadSubArticle(subscriptionId, 1);
      SubDetailArticleActivity.setShowContent(this.activity, true);
   }

   public ArticleSubscribeListener(SubDetailArticleActivity activity) {
      this.activity = activity;
   }
}
