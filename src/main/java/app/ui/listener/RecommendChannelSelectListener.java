/*
 * Reacts to a selection in the left channel list of the recommended-subscription screen by filling
 * the right side with that channel's sub-list. It records the new left position on the activity. A
 * channel with no sub-items shows an empty state in the right-hand layout instead.
 */
package app.ui.listener;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.module.common.views.StatefulLayout;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.RecommendSubscribeActivity;

import app.article.adapter.ChannelTabAdapter.OnChannelSelectListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecommendChannelSelectListener implements OnChannelSelectListener {
    public final RecommendSubscribeActivity recommendActivity;

    @Override
    public final void onChannelSelected(int leftPosition, MediaSubscripChannelModel model) {
        // Selecting the item that is already current does nothing, so the right list is not
        // reloaded.
        if (recommendActivity.getLeftcurrentposition() != leftPosition) {
            recommendActivity.setLeftcurrentposition(leftPosition);
            Object channelObject = recommendActivity.getChannelModels().get(leftPosition);
            // These Kotlin Intrinsics checks throw at once if the value is null.
            Intrinsics.checkExpressionValueIsNotNull(channelObject, "channelModels[position]");
            MediaSubscripChannelModel channelModel = (MediaSubscripChannelModel) channelObject;
            // A null or empty sub-list shows the no-subscription message and icon in rightState
            // instead of updating the list.
            if (channelModel.getSubList() == null || channelModel.getSubList().size() == 0) {
                ((StatefulLayout) recommendActivity.findViewById(R.id.rightState)).showEmpty(R.string.tip_no_subscription, R.mipmap.icon_media_empty);
            } else {
                RecommendSubscribeActivity activity = recommendActivity;
                List<SubListBean> subList = channelModel.getSubList();
                Intrinsics.checkExpressionValueIsNotNull(subList, "channelModel.subList");
                activity.updateRightList(subList);
            }
        }
    }

    public RecommendChannelSelectListener(RecommendSubscribeActivity activity) {
        this.recommendActivity = activity;
    }
}
