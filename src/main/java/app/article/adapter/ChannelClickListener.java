/*
 * Opens ChannelDetailActivity for the channel at the stored index, passing it as the "channel"
 * extra.
 */
package app.article.adapter;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.ChannelDetailActivity;

import java.io.Serializable;

public class ChannelClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final int position;
    public ChannelClickListener(ChannelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ChannelAdapter.getContext(this.adapter), ChannelDetailActivity.class);
        // The element is fetched at tap time and cast to Serializable, so ChannelItem must be
        // serializable or the tap throws ClassCastException.
        intent.putExtra("channel", (Serializable) ChannelAdapter.getChannelList(this.adapter).get(this.position));
        ChannelAdapter.getContext(this.adapter).startActivity(intent);
    }
}
