/*
 * Handles a tap on the one-channel row. It notifies the adapter's item listener when present, then
 * opens RecommendSubscribeActivity with the row index as "position".
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

public class SingleClickListener implements View.OnClickListener {
    public final MediaChannelAdapter.SingleChannelHolder holder;
    public final int position;
    public SingleClickListener(MediaChannelAdapter.SingleChannelHolder holder, int position) {
        this.holder = holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if (MediaChannelAdapter.getListener(this.holder.adapter) != null) {
            MediaChannelAdapter.getListener(this.holder.adapter).onItemClick(v, this.position);
        }
        // Launches even when no item listener is set.
        Intent intent = new Intent(MediaChannelAdapter.getContext(this.holder.adapter), RecommendSubscribeActivity.class);
        intent.putExtra("position", this.position);
        MediaChannelAdapter.getContext(this.holder.adapter).startActivity(intent);
    }
}
