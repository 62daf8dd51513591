/*
 * Handles taps on subscription rows. Without a user token the subscribed state is toggled locally:
 * the bean's two flags are flipped, the row redrawn, the bean added to or removed from the owner's
 * temporary local list, and that list cached under UserSubList. With a token, the owner's
 * presenter subscribes or unsubscribes by subscription id instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.util.CacheHelper;

import com.veldato.module.common.Model.SubListBean;
import com.veldato.nanming.activity.MyMediaSubscribeActivity;
import com.veldato.nanming.activity.SubDetailArticleActivity;

public final class SubscribeItemListener implements SubListAdapter.OnSubListListener {
    public final MyMediaSubscribeActivity owner;

    public SubscribeItemListener(MyMediaSubscribeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribeClick(SubListBean bean, int position) {
        // Set before either branch runs, whether or not a token is present.
        owner.setPendingNotify(true);
        if (TextUtils.isEmpty(owner.getUserToken())) {
            if (bean.isHaveSub()) {
                // 取消订阅
                bean.setHaveSub(false);
                bean.setSub(false);
                owner.getSubLists().set(position, bean);
                owner.getSubscriptionAdapter().notifyItemChanged(position);
                // List removal goes through SubListBean equality, so the bean must match an entry
                // already held in the temporary list.
                owner.getTempLocal().remove(bean);
            } else {
                // 新订阅
                bean.setHaveSub(true);
                bean.setSub(true);
                owner.getTempLocal().add(bean);
            }
            owner.getSubLists().set(position, bean);
            owner.getSubscriptionAdapter().notifyItemChanged(position);
            CacheHelper.put(owner, "UserSubList", owner.getTempLocal());
        } else {
            // The presenter receives the row position so the matching row can be updated after its
            // request.
            if (bean.isHaveSub()) {
                owner.getMPresenter().unsubscribe(bean.getSubscriptionid(), position);
            } else {
                owner.getMPresenter().subscribe(bean.getSubscriptionid(), position);
            }
        }
    }

    /**
     * Tapping a row opens SubDetailArticleActivity with the bean passed as the article extra.
     */
    @Override
    public void onItemClick(SubListBean bean) {
        Intent mIntent = new Intent(owner, SubDetailArticleActivity.class);
        mIntent.putExtra("article", bean);
        owner.startActivity(mIntent);
    }
}
