/*
 * Shows channels grouped by type: each group row has a title and a nested three-column grid of
 * that group's channels. Every bind creates a fresh grid adapter for the group. Its clicks go to a
 * ChannelItemClickListener that holds this adapter, the group position and the nested adapter, so
 * a tapped channel can be taken out of its group's list and the grid refreshed.
 */
package app.article.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldato.module.common.Model.ChannelModel;
import com.veldato.nanming.R;

import java.util.List;

public class ChannelGroupAdapter extends RecyclerView.Adapter<ChannelGroupAdapter.ChannelGroupViewHolder> {

    public Context context;
    public List<ChannelModel> groups;

    public ChannelGroupAdapter(Context context, List<ChannelModel> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder(ChannelGroupViewHolder holder, int position) {

        holder.nameText.setText(groups.get(position).getChannel_type_name());

        // A new layout manager and a new adapter are made on every bind, so a recycled row drops
        // the grid state of the group it showed before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.recycler.setLayoutManager(gridLayoutManager);

        ChannelItemAdapter channelItemAdapter = new ChannelItemAdapter(context, groups.get(position).getChannel_list());
        channelItemAdapter.setClickListener(new ChannelItemClickListener(this, position, channelItemAdapter));

        holder.recycler.setAdapter(channelItemAdapter);

    }

    @Override
    public int getItemCount() {
        // A null group list yields zero rows.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public ChannelGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_adapter, parent, false);
        return new ChannelGroupViewHolder(view);
    }

    class ChannelGroupViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView recycler;
        public TextView nameText;

        public ChannelGroupViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.channel_name);
            recycler = view.findViewById(R.id.recycler);
        }
    }
}
