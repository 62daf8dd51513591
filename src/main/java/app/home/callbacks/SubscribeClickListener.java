/*
 * Handles a tap on a subscribe button in the media channel fragment. With no user token, it adds
 * the bean to a cached local subscription list. It marks the bean as subscribed and writes it back
 * into the current channel's sub-list, then refreshes the recommendation adapter. Paging and the
 * article list are reset before subscriptions reload. With a token, the presenter subscribes to
 * the channel by its id instead.
 */
package app.home.callbacks;

import android.text.TextUtils;
import android.widget.TextView;

import app.article.adapter.SubscriptionAdapter;

import app.util.CacheHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;

import java.util.List;

public final class SubscribeClickListener implements SubscriptionAdapter.OnSubscribeListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public final void onSubscribeClick(int position, TextView subtv, SubListBean it) {
        // Without a login token the subscription is only kept locally
        if (TextUtils.isEmpty(Constant.usertoken)) {
            fragment.getLocalSubList().add(it);
            // The whole local list is written to the cache under "UserSubList" after each add.
            CacheHelper.put(fragment.getHostContext(), "UserSubList", fragment.getLocalSubList());
            subtv.setText(fragment.getString(R.string.subscribed));
            it.setHaveSub(true);
            // getPager selects the channel currently shown; its element is assumed to be a
            // MediaSubscripChannelModel.
            Object item = fragment.getAllSubTypeList().get(fragment.getPager());
            MediaSubscripChannelModel tempModel = (MediaSubscripChannelModel) item;
            List<SubListBean> subList = tempModel.getSubList();
            // position is the tapped row's index within that channel's sub-list, so the updated
            // bean replaces the old one there.
            subList.set(position, it);
            tempModel.setSubList(subList);
            fragment.getAllSubTypeList().set(fragment.getPager(), tempModel);
            fragment.getRecommendAdapter().notifyDataSetChanged();
            // Paging restarts at page 1 with the last-page flag cleared, and the old articles are
            // dropped, so the next load begins from the start.
            fragment.setPageNo(1);
            fragment.setLastPage(false);
            fragment.getSubArticle().clear();
            ((StatefulLayout) fragment.getView().findViewById(R.id.articlelist_statefullayout)).showContent();
            // Reloads subscriptions so the new local subscription shows up in the feed.
            fragment.getMPresenter().loadSubscriptions();
        } else fragment.getMPresenter().subscribeChannel(it.getSubscriptionid());
    }

    public SubscribeClickListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }

}
