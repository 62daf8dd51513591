/*
 * Success handler for loadMediaChannels that hands the subscribed channel list, as received, to
 * the view's showSubscribedChannels.
 */
package app.channel.presenter;

import channel.view.SubscribeManageView;
import com.veldato.module.common.Model.MediaSubscripChannelModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class MediaChannelListConsumer<T> implements Consumer<List<? extends MediaSubscripChannelModel>> {
    public final MediaConvergenceChannelPresenter presenter;

    public MediaChannelListConsumer(MediaConvergenceChannelPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override  // io.reactivex.functions.Consumer
    public final void accept(List<? extends MediaSubscripChannelModel> list) {
        SubscribeManageView view = this.presenter.getRootView();
        // If the view is gone by delivery time, the list is discarded.
        if (view != null) {
            view.showSubscribedChannels(list);
        }
    }
}
