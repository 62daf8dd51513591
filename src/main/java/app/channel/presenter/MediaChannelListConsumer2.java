/*
 * Success handler holding a SubscribePresenter. It forwards each received channel list to that
 * presenter's SubscribeEditView through showSubscribedChannels, or drops the list when getRootView
 * returns null.
 */
package app.channel.presenter;

import channel.view.SubscribeEditView;
import com.veldato.module.common.Model.MediaSubscripChannelModel;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class MediaChannelListConsumer2<T> implements Consumer<List<? extends MediaSubscripChannelModel>> {

    public final SubscribePresenter presenter;

    public MediaChannelListConsumer2(SubscribePresenter presenter) {
        super();
        this.presenter = presenter;

    }

    @Override
    public final void accept(List<? extends MediaSubscripChannelModel> list) {

        SubscribeEditView editView = presenter.getRootView();
        if (editView != null) {
            editView.showSubscribedChannels(list);

        }

    }

}
