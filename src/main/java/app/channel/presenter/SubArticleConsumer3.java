/*
 * Success handler for loadSubArticle that passes each emitted SubArticleModel unchanged to the
 * view's showSubArticle, skipping it when getRootView returns null.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import com.veldato.module.common.Model.SubArticleModel;
import io.reactivex.functions.Consumer;

public final class SubArticleConsumer3<T> implements Consumer<SubArticleModel> {

    public final MediaConvergenceChannelPresenter presenter;

    public SubArticleConsumer3(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(SubArticleModel model) {
        SubscribeManageView view = this.presenter.getRootView();
        if (view != null) {
            view.showSubArticle(model);
        }
    }
}
