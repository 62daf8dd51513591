/*
 * Click handler that toggles the channel screen's edit mode. It flips isEditing, sets the action
 * label to "完成" (done) while editing or "编辑" (edit) otherwise, and passes the new flag to the
 * my-channel adapter.
 */
package app.ui.listener;

import android.view.View;

import com.veldato.nanming.activity.ChannelActivity;

public class ChannelEditListener implements View.OnClickListener {
    private final ChannelActivity channelActivity;

    public ChannelEditListener(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onClick(View view) {
        if (channelActivity.isEditing) {
            channelActivity.isEditing = false;
            channelActivity.tv_caozuo.setText("编辑");
        } else {
            channelActivity.isEditing = true;
            channelActivity.tv_caozuo.setText("完成");
        }

        channelActivity.myChannelAdapter.setEditMode(channelActivity.isEditing);
    }
}
