/*
 * RecyclerView adapter that shows channels as an icon and a name, and opens a channel's detail
 * screen on tap. onBindViewHolder loads the icon with Glide as a bitmap and attaches a
 * ChannelClickListener that holds this adapter and the row index. When tapped, the listener reads
 * the channel list and context back through the static getters.
 */
package app.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.R;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    public List<ChannelItem> channels;
    public Context context;
    public ChannelAdapter(List<ChannelItem> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    public static Context getContext(ChannelAdapter adapter) {
        return adapter.context;
    }

    public static List getChannelList(ChannelAdapter adapter) {
        return adapter.channels;
    }

    @Override
    public int getItemCount() {
        // Calls size() without a null check, so the list passed to the constructor must not be
        // null.
        return channels.size();
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        // The placeholder is set on the request before into(), which starts the load, so it shows
        // while the icon downloads.
        BitmapTypeRequest request = com.bumptech.glide.Glide.with(context).load(channels.get(position).getIcon_url()).asBitmap();
        request.placeholder(R.mipmap.ic_launcher);
        request.into(holder.channel_pic);
        holder.channelName.setText(channels.get(position).getChannel_name());
        // A new listener is made per bind with the current index; it looks the channel up by that
        // index when tapped, so the list must still hold it then.
        holder.itemView.setOnClickListener(new ChannelClickListener(this,position));

    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        return new ChannelHolder(view);
    }

    public class ChannelHolder extends RecyclerView.ViewHolder {
        public AvatarImageView channel_pic;
        public TextView channelName;

        public ChannelHolder(View itemView) {
            super(itemView);
            this.channel_pic = itemView.findViewById(R.id.channel_pic);
            this.channelName = itemView.findViewById(R.id.channel_name);
        }
    }
}
