/*
 * Success callback that hands a received SubArticleModel unchanged to the presenter's view. It
 * does nothing when no view is attached, and the response itself is not inspected here.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubArticleModel;

import channel.view.SubscribeEditView;

import io.reactivex.functions.Consumer;

public final class SubArticleConsumer<T> implements Consumer<SubArticleModel> {
    public final SubscribePresenter presenter;

    @Override
    public final void accept(SubArticleModel resp) {
        SubscribeEditView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubArticle(resp);
        }

    }

    public SubArticleConsumer(SubscribePresenter presenter) {
        this.presenter = presenter;
    }
}
