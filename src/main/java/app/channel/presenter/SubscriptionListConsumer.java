/*
 * Filters each received channel group's sub-list before the subscription list screen shows it. For
 * every channel it builds a copy of the sub-list without entries flagged as subscribed or whose id
 * matches a bean in subscribedBeans, and writes that copy back into the channel. It then marks the
 * first channel selected and passes the channels to showSubscribedChannels. A null emission shows
 * nothing.
 */
package app.channel.presenter;

import channel.view.SubListUpdateView;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SubscriptionListConsumer<T> implements Consumer<List<? extends MediaSubscripChannelModel>> {
    public final SubListPresenter presenter;
    /**
     * These are the cached beans SubListPresenter passed to refreshSubList; when this is null,
     * only the isSub filter applies.
     */
    public final ArrayList subscribedBeans;

    public SubscriptionListConsumer(SubListPresenter presenter, ArrayList subscribedBeans) {
        this.presenter = presenter;
        this.subscribedBeans = subscribedBeans;
    }

    @Override
    public final void accept(List<? extends MediaSubscripChannelModel> list) {
        if (list != null) {
            ArrayList newList = new ArrayList<>();
            // newList holds the same channel objects as list, so the setSubList and setSelected
            // changes below show through it.
            newList.addAll(list);
            Iterator<? extends MediaSubscripChannelModel> iterator = list.iterator();
            // index advances with the iterator, so list.get(index) is the element the iterator
            // just returned.
            int index = 0;
            while (iterator.hasNext()) {
                MediaSubscripChannelModel item = iterator.next();
                MediaSubscripChannelModel channel = list.get(index);
                List<SubListBean> subList = channel.getSubList();
                ArrayList<SubListBean> newList2 = new ArrayList<>();
                newList2.clear();
                // subList is copied only after its null check, so a null sub-list is skipped.
                if (subList != null) {
                    // Removals go to this copy while the loop walks the original subList, so the
                    // list being iterated is never modified underneath.
                    newList2.addAll(subList);
                    // Keep only the entries that are neither subscribed nor already in subscribedBeans
                    Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subList, 10));
                    for (SubListBean listBean : subList) {
                        Intrinsics.checkExpressionValueIsNotNull(listBean, "it");
                        if (listBean.isSub()) {
                            // remove drops the first equal element; if both filters match, the
                            // second remove finds nothing.
                            newList2.remove(listBean);
                        }
                        Iterable filterChild = this.subscribedBeans;
                        Unit element;
                        if (filterChild != null) {
                            for (SubListBean subscribed : (Iterable<SubListBean>) filterChild) {
                                // areEqual is null-safe, so a bean with a null id matches any
                                // cached bean with a null id. For example, sub-list [x flagged
                                // sub, y, z] with z's id cached leaves [y].
                                if (Intrinsics.areEqual(subscribed.getSubscriptionid(), listBean.getSubscriptionid())) {
                                    newList2.remove(listBean);
                                }
                            }
                            element = Unit.INSTANCE;
                        } else {
                            element = null;
                        }
                        results.add(element);
                    }
                }
                // This mutates the received channel model itself, not a copy.
                channel.setSubList(newList2);
                MediaSubscripChannelModel replaced = (MediaSubscripChannelModel) newList.set(index, channel);
                index++;
            }
            // For a non-empty list the first channel is always marked selected.
            if (!list.isEmpty()) {
                list.get(0).setSelected(true);
            }
            SubListUpdateView view = this.presenter.getRootView();
            if (view != null) {
                view.showSubscribedChannels(newList);
            }
        }
    }
}
