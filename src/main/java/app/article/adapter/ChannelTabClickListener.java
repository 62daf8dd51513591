/*
 * Handles a click on one channel tab. A click on a different tab moves the selection: the flags on
 * the old and new models are swapped, both rows are redrawn, selectedPosition is updated, and the
 * listener is told if one is set. A click on the tab already selected only sets its flag again and
 * redraws that row.
 */
package app.article.adapter;

import android.view.View;

import com.veldato.module.common.Model.MediaSubscripChannelModel;

public class ChannelTabClickListener implements View.OnClickListener {

    private final ChannelTabAdapter adapter;
    private final int position;
    private final MediaSubscripChannelModel model;

    public ChannelTabClickListener(ChannelTabAdapter adapter, int position, MediaSubscripChannelModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {

        // The rebinds that notifyItemChanged requests run on a later layout pass. Both rows
        // therefore see the new selectedPosition even though it is assigned after the calls.
        if (adapter.selectedPosition != position) {
            ((MediaSubscripChannelModel) ChannelTabAdapter.getList(adapter).get(adapter.selectedPosition)).setSelected(false);//使旧的channelTypeBean取消选中
            ((MediaSubscripChannelModel) ChannelTabAdapter.getList(adapter).get(position)).setSelected(true);//设置新的channelTypeBean为选中
            adapter.notifyItemChanged(adapter.selectedPosition);//设置旧的item改变UI
            adapter.notifyItemChanged(position);//设置新的item改变UI
            adapter.selectedPosition = position;//设置新的position为选中的position
            if (ChannelTabAdapter.getListener(adapter) != null) {
                ChannelTabAdapter.getListener(adapter).onChannelSelected(position, model);//传递需要的数据
            }
        } else {
            ((MediaSubscripChannelModel) ChannelTabAdapter.getList(adapter).get(position)).setSelected(true);//保持当前channelTypeBean选中
            adapter.notifyItemChanged(position);//刷新当前item的UI
        }
    }
}
