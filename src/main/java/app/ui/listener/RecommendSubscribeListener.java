/*
 * Handles subscribe toggles and item taps on the recommend subscription list, and every toggle
 * first marks the activity's subscriptions as changed. Without a user token the state stays local.
 * The bean's haveSub and sub flags and the matching sublist entry are flipped, localSubList gains
 * or loses the bean and is cached under UserSubList, and the right adapter redraws the row. With a
 * token the change goes to the presenter, along with the current left-list position. Tapping an
 * item opens SubDetailArticleActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.nanming.activity.RecommendSubscribeActivity;
import com.veldato.nanming.activity.SubDetailArticleActivity;

import app.util.CacheHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class RecommendSubscribeListener implements SubListAdapter.OnSubListListener {
  public final RecommendSubscribeActivity activity;

  @Override
  public void onSubscribeClick(SubListBean bean, int position) {
    this.activity.setSubscriptionChanged(true);
    // TextUtils.isEmpty treats a null token and an empty token alike, so both count as logged out.
    if (TextUtils.isEmpty(Constant.usertoken)) {
      if (bean.isHaveSub()) {
        // The loop runs over subBeanList, a copy of localSubList, so removing entries from
        // localSubList inside it cannot break the iteration.
        this.activity.getSubBeanList().clear();
        this.activity.getSubBeanList().addAll(this.activity.getLocalSubList());
        Iterable<SubListBean> cachedList = this.activity.getSubBeanList();
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedList, 10));

        for (SubListBean it : cachedList) {
          // Matching is by subscription id, so every local entry with the bean's id is removed,
          // not only the bean object itself.
          if (Intrinsics.areEqual(bean.getSubscriptionid(), it.getSubscriptionid())) {
            this.activity.getLocalSubList().remove(it);
          }

          results.add(Unit.INSTANCE);
        }

        bean.setHaveSub(false);
        bean.setSub(false);
        this.activity.getSublist().get(position).setHaveSub(false);
        this.activity.getLocalSubList().remove(bean);
      } else {
        this.activity.getSublist().get(position).setHaveSub(true);
        bean.setHaveSub(true);
        // sub follows haveSub on both paths, as updateRightList copies it back into haveSub.
        bean.setSub(true);
        this.activity.getLocalSubList().add(bean);
      }

      // The sublist replacement and the cache write happen before notifyItemChanged. The redrawn
      // row and the cached list therefore both reflect the new flags.
      this.activity.replaceSubListItem(position, bean);
      CacheHelper.put(this.activity, "UserSubList", this.activity.getLocalSubList());
      this.activity.getRightAdapter().notifyItemChanged(position);
    } else if (bean.isHaveSub()) {
      // Already subscribed goes to unsubscribe and not subscribed goes to subscribe.
      this.activity.getMPresenter().unsubscribe(this.activity.getLeftcurrentposition(), position, bean);
    } else {
      this.activity.getMPresenter().subscribe(this.activity.getLeftcurrentposition(), position, bean);
    }

  }

  @Override
  public void onItemClick(SubListBean item) {
    Intent intent = new Intent(this.activity, SubDetailArticleActivity.class);
    // The bean travels under the extra key "article". putExtra needs SubListBean to be
    // Serializable or Parcelable to accept it.
    intent.putExtra("article", item);
    this.activity.startActivity(intent);
  }

  public RecommendSubscribeListener(RecommendSubscribeActivity activity) {
    this.activity = activity;
  }
}
