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

/**
 * Handles subscribe clicks in the recommend list. Without a user token the state changes locally
 * and is cached; with a token the presenter is called.
 */
public final class RecommendSubscribeListener implements SubListAdapter.OnSubListListener {
  public final RecommendSubscribeActivity activity;

  @Override
  public void onSubscribeClick(SubListBean bean, int position) {
    // Marked as changed before either branch, so even a failed server call counts as a change.
    RecommendSubscribeActivity.setSubscriptionChangedOf(this.activity, true);
    // An empty or null token means a guest, whose subscriptions live only in the "UserSubList"
    // cache.
    if (TextUtils.isEmpty(Constant.usertoken)) {
      if (bean.isHaveSub()) {
        // The loop runs over a copy of channelModels, so removing entries from channelModels
        // inside it cannot break the iteration.
        RecommendSubscribeActivity.getCachedSubListOf(this.activity).clear();
        RecommendSubscribeActivity.getCachedSubListOf(this.activity).addAll(RecommendSubscribeActivity.getChannelModelsOf(this.activity));
        Iterable<SubListBean> cachedList = RecommendSubscribeActivity.getCachedSubListOf(this.activity);
        // Collects one Unit per element and is never read. The size hint is 10 when cachedList is
        // not a Collection.
        Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cachedList, 10));

        for (SubListBean it : cachedList) {
          // Removes every entry with the same subscription id, null-safe, even when it is a
          // different object from bean.
          if (Intrinsics.areEqual(bean.getSubscriptionid(), it.getSubscriptionid())) {
            RecommendSubscribeActivity.getChannelModelsOf(this.activity).remove(it);
          }

          results.add(Unit.INSTANCE);
        }

        bean.setHaveSub(false);
        RecommendSubscribeActivity.getSubListOf(this.activity).get(position).setHaveSub(false);
        // Also removes bean by equals, for the case where it is the same object as the stored
        // entry.
        RecommendSubscribeActivity.getChannelModelsOf(this.activity).remove(bean);
      } else {
        RecommendSubscribeActivity.getSubListOf(this.activity).get(position).setHaveSub(true);
        bean.setHaveSub(true);
        // Only the add path sets sub; removal clears haveSub and leaves sub as it was.
        bean.setSub(true);
        RecommendSubscribeActivity.getChannelModelsOf(this.activity).add(bean);
      }

      RecommendSubscribeActivity.replaceSubListItemOf(this.activity, position, bean);
      // Saved before the row is refreshed, so the cache holds the new list even if the UI update
      // fails.
      CacheHelper.put(this.activity, "UserSubList", RecommendSubscribeActivity.getChannelModelsOf(this.activity));
      RecommendSubscribeActivity.getRightAdapterOf(this.activity).notifyItemChanged(position);
    } else if (bean.isHaveSub()) {
      // Already subscribed goes to subscribe3 and not subscribed goes to unsubscribe; the
      // presenter's own code decides what each call does.
      RecommendSubscribeActivity.getPresenterOf(this.activity).subscribe3(RecommendSubscribeActivity.getLeftPositionOf(this.activity), position, bean);
    } else {
      RecommendSubscribeActivity.getPresenterOf(this.activity).unsubscribe(RecommendSubscribeActivity.getLeftPositionOf(this.activity), position, bean);
    }

  }

  @Override
  public void onItemClick(SubListBean item) {
    Intent intent = new Intent(this.activity, SubDetailArticleActivity.class);
    intent.putExtra("article", item);
    this.activity.startActivity(intent);
  }

  public RecommendSubscribeListener(RecommendSubscribeActivity activity) {
    this.activity = activity;
  }
}
