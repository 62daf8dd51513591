package app.ui.listener;

import android.view.View;

import app.channel.presenter.SubArticlePresenter;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class ArticleSubscribeOptionListener implements View.OnClickListener {
   public final SubDetailArticleActivity activity;

   @Override
   public final void onClick(View it) {
      SubArticlePresenter presenter = SubDetailArticleActivity.readPresenter(this.activity);
      String subscriptionId = SubDetailArticleActivity.readArticleModel(this.activity).getSubscriptionid();
      // Unlike ArticleSubscribeListener, this reloads the activity's current page, not page 1.
      presenter.loadSubArticle(subscriptionId, SubDetailArticleActivity.readPage(this.activity));
      SubDetailArticleActivity.setShowContent(this.activity, true);
   }

   public ArticleSubscribeOptionListener(SubDetailArticleActivity activity) {
      this.activity = activity;
   }
}
