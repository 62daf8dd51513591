/*
 * Handles a subscribe tap. With no user token, the subscription is kept locally. The item is
 * appended to the local list, the list is cached under "UserSubList", and the item is marked
 * subscribed in the current pager's channel model. The adapter is then refreshed, article paging
 * is reset and subscriptions are reloaded. With a token, only the subscription id is sent to the
 * presenter.
 */
package app.home.callbacks;

import android.text.TextUtils;
import android.widget.TextView;

import app.util.CacheHelper;
import app.article.adapter.SubscriptionAdapter;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;

import java.util.List;

public final class SubscribeClickListener2 implements SubscriptionAdapter.OnSubscribeListener {
    public final MediaConvergenceFragment fragment;

    public SubscribeClickListener2(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribeClick(int currentposition, TextView subtv, SubListBean mainitem) {
        if(TextUtils.isEmpty(Constant.usertoken)){
            fragment.getLocalSubList().add(mainitem);
            // The whole local list is written again after each add. Tapping the same item twice
            // adds it to the list twice.
            CacheHelper.put(fragment.getHostContext(), "UserSubList", fragment.getLocalSubList());
            subtv.setText(fragment.getString(R.string.is_subed));

            mainitem.setHaveSub(true);
            // Takes the channel model for the current pager. currentposition indexes its sub list
            // and must be in range, or set throws an IndexOutOfBoundsException.
            MediaSubscripChannelModel temp = fragment.getAllSubTypeList().get(fragment.getPager());
            List<SubListBean> sublist = temp.getSubList();
            sublist.set(currentposition, mainitem);
            temp.setSubList(sublist);
            fragment.getAllSubTypeList().set(fragment.getPager(), temp);
            fragment.getRecommendAdapter().notifyDataSetChanged();

            // Paging resets to page 1, the last-page flag is cleared and the articles are emptied
            // before reloading, so the new list starts from the first page.
            fragment.setPageNo(1);
            fragment.setLastPage(false);
            fragment.getSubArticle().clear();
            ((StatefulLayout) fragment.getView().findViewById(R.id.articlelist_statefullayout)).showContent();
            fragment.getMPresenter().loadSubscriptions();

        }else{
            fragment.getMPresenter().subscribeChannel(mainitem.getSubscriptionid());
        }
    }
}
