/*
 * Handles a tap on a row in the three-or-more layout. It passes the view and index to the
 * adapter's item listener if one is set, then opens RecommendSubscribeActivity with the index as
 * "position".
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.RecommendSubscribeActivity;

public class MultiClickListener implements View.OnClickListener {
    public final MediaChannelAdapter.MultiChannelHolder holder;
    public final int position;

    public MultiClickListener(MediaChannelAdapter.MultiChannelHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (MediaChannelAdapter.getListener(this.holder.adapter) != null) {
            MediaChannelAdapter.getListener(this.holder.adapter).onItemClick(v, this.position);
        }
        // The activity launch does not depend on the listener; it runs on every tap.
        Intent intent = new Intent(MediaChannelAdapter.getContext(this.holder.adapter), RecommendSubscribeActivity.class);
        intent.putExtra("position", this.position);
        MediaChannelAdapter.getContext(this.holder.adapter).startActivity(intent);
    }
}
