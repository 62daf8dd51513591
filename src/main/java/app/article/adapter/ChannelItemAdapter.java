/*
 * Shows channel names as title cells. When a listener has been set, a tap on a title goes to it,
 * together with the tapped position, through a ChannelItemClickForwarder.
 */
package app.article.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.R;

import app.events.ItemClickListener;

import java.util.List;

public class ChannelItemAdapter extends RecyclerView.Adapter<TitleViewHolder> {

    public List<ChannelItem> mData;
    public LayoutInflater mInflater;
    public Context context;
    /**
     * The forwarder reads this field when the click happens, not when the row is bound.
     */
    public ItemClickListener clickListener;

    public ChannelItemAdapter(Context context, List<ChannelItem> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {

        holder.titleView.setText(mData.get(position).getChannel_name());
        //设置点击的监听
        if (clickListener != null) {
            // The listener must be set before binding; rows bound earlier get no click handler
            // until they are bound again.
            holder.titleView.setOnClickListener(new ChannelItemClickForwarder(this, position));
        }
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the view asks for the count.
        return mData.size();
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter itself.
     */
    public void setData(List<ChannelItem> items) {
        mData = items;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.text_channel_add_item, parent, false);
        TitleViewHolder viewHolder = new TitleViewHolder(view);
        return viewHolder;
    }
}
