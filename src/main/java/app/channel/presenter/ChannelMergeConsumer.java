/*
 * Success callback that merges a fetched subscription list into a caller-supplied local list. It
 * then removes every fetched item whose subscription id appears in a second caller-supplied id
 * list, which is only read. The merged local list, changed in place, goes to the presenter's view
 * when one is attached. A null or empty fetch instead shows null and leaves the local list
 * untouched.
 */
package app.channel.presenter;

import com.veldato.module.common.Model.SubListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import channel.view.ChannelEditView;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * list<SubListBean>
 */
public final class ChannelMergeConsumer<T> implements Consumer<List<SubListBean>> {
    public final SubscribePresenter2 presenter;
    public final ArrayList localSubs;
    public final ArrayList subIds;

    @Override
    public final void accept(List<SubListBean> list) {
        boolean isEmpty;
        if (list != null && !list.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // Null and empty input take this same branch, so the view cannot tell them apart.
        if (isEmpty) {
            ChannelEditView view = presenter.getRootView();
            if (view != null) {
                view.showSubList((List)null);
            }
        }else {
            // Fetched items are appended first so the removal below can find them again by
            // equality; only fetched items are tested. Example: localSubs [x], fetched [a, b] with
            // ids "a" and "b", subIds ["b"] gives [x, a].
            localSubs.addAll(list);
            Iterable<SubListBean> items = list;
            Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            Iterator<SubListBean> itemIterator = items.iterator();

            // drop the fetched items whose id is already known
            for(; itemIterator.hasNext(); results.add(Unit.INSTANCE)) {
                SubListBean item = itemIterator.next();
                Iterator subIdIterator = subIds.iterator();

                while(subIdIterator.hasNext()) {
                    String subId = (String)subIdIterator.next();
                    if (Intrinsics.areEqual(item.getSubscriptionid(), subId)) {
                        localSubs.remove(item);
                    }
                }
            }

            ChannelEditView view = presenter.getRootView();
            if (view != null) {
                view.showSubList((List)localSubs);
            }
        }


    }

    public ChannelMergeConsumer(SubscribePresenter2 presenter, ArrayList localSubs, ArrayList subIds) {
        this.presenter = presenter;
        this.localSubs = localSubs;
        this.subIds = subIds;
    }
}
