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
        MyMediaSubscribeActivity.setPendingNotify(owner, true);
        if (TextUtils.isEmpty(MyMediaSubscribeActivity.getUserToken(owner))) {
            if (bean.isHaveSub()) {
                // 取消订阅
                bean.setHaveSub(false);
                bean.setSub(false);
                MyMediaSubscribeActivity.getSubLists(owner).set(position, bean);
                MyMediaSubscribeActivity.getSubscriptionAdapter(owner).notifyItemChanged(position);
                MyMediaSubscribeActivity.getTempLocal(owner).remove(bean);
            } else {
                // 新订阅
                bean.setHaveSub(true);
                bean.setSub(true);
                MyMediaSubscribeActivity.getTempLocal(owner).add(bean);
            }
            MyMediaSubscribeActivity.getSubLists(owner).set(position, bean);
            MyMediaSubscribeActivity.getSubscriptionAdapter(owner).notifyItemChanged(position);
            CacheHelper.put(owner, "UserSubList", MyMediaSubscribeActivity.getTempLocal(owner));
        } else {
            if (bean.isHaveSub()) {
                MyMediaSubscribeActivity.getPresenter(owner).unsubscribe(bean.getSubscriptionid(), position);
            } else {
                MyMediaSubscribeActivity.getPresenter(owner).subscribe(bean.getSubscriptionid(), position);
            }
        }
    }

    @Override
    public void onItemClick(SubListBean bean) {
        Intent mIntent = new Intent(owner, SubDetailArticleActivity.class);
        mIntent.putExtra("article", bean);
        owner.startActivity(mIntent);
    }
}
