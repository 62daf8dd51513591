/*
 * Prunes the presenter's local channel list of every channel whose id appears in an emitted list,
 * then shows what remains on the attached view. A null or empty emission changes nothing and
 * leaves the view untouched.
 */
package app.channel.presenter;

import channel.view.ChannelListView;

import com.veldato.module.common.Model.ChannelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelFilterConsumer<T> implements Consumer<List<? extends ChannelItem>> {
    public final HomeChannelPresenter presenter;

    public ChannelFilterConsumer(HomeChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<? extends ChannelItem> it) {
        if (!(it == null || it.isEmpty())) {
            // Remove from the local channels every channel contained in the received list
            ArrayList markerList = new ArrayList();
            // Iterating a copy means removals from getLocalChannelData() never disturb this loop's
            // iterator.
            markerList.addAll(this.presenter.getLocalChannelData());
            for (ChannelItem id : it) {
                Iterator<ChannelItem> localIterator = ((ArrayList<ChannelItem>) markerList).iterator();
                while (localIterator.hasNext()) {
                    ChannelItem localItem = localIterator.next();
                    // Intrinsics.areEqual is a null-safe equals, so two null ids also match. For
                    // example, local [A,B,C] and received [B] leave [A,C] shown.
                    if (Intrinsics.areEqual(id.getChannelid(), localItem.getChannelid())) {
                        this.presenter.getLocalChannelData().remove(localItem);
                    }
                }
            }
            ChannelListView view = this.presenter.getRootView();
            if (view != null) {
                view.showChannels(this.presenter.getLocalChannelData());
            }
        }
    }
}
