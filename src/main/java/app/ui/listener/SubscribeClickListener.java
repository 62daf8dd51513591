/*
 * On click, asks the presenter for the subscription's articles at the activity's current page,
 * then sets the show-content flag to true.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class SubscribeClickListener implements View.OnClickListener {

    private final SubDetailArticleActivity activity;

    public SubscribeClickListener(SubDetailArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getPresenter().loadSubArticle(activity.getArticleModel().getSubscriptionid(), activity.getPage());
        activity.setShowContent(true);
    }
}
