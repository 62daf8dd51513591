/*
 * Shows a list of channels as labelled cells in two display modes, and setEditMode switches
 * between them. Outside edit mode every cell looks the same and its icon is hidden. In edit mode,
 * fixed channels are greyed out and keep the icon hidden, while every other channel shows it.
 * setEditMode stores the flag and rebinds all rows, and each row gets a click handler built from
 * this adapter and the row's position.
 */
package app.article.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldato.module.common.Model.ChannelItem;
import com.veldato.nanming.R;

import app.events.ItemClickListener;

import java.util.List;

public class ChannelEditAdapter extends RecyclerView.Adapter<ImageTextViewHolder> {

    public List<ChannelItem> mData;
    public LayoutInflater mInflater;
    public Context context;
    public ItemClickListener clickListener;
    /**
     * Edit-mode flag that onBindViewHolder reads; change it through setEditMode so that visible
     * rows are rebound to the new look.
     */
    public Boolean flag = false;

    public void setClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    public ChannelEditAdapter(List<ChannelItem> datas, Context context) {
        mData = datas;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Replaces the list without notifying, so the caller must notify the adapter before the change
     * appears.
     */
    public void setData(List<ChannelItem> items) {
        mData = items;
    }

    @Override
    public void onBindViewHolder(ImageTextViewHolder holder, final int position) {

        ChannelItem item = mData.get(position);

        holder.titleView.setText(item.getChannel_name());

        // Every branch sets the visibility, background and text colour, so a recycled holder never
        // keeps the look of the row it showed before.
        if (!flag) {
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_grey));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_title_col));
        } else {
            if (item.isFixed()) {
                holder.imageView.setVisibility(View.INVISIBLE);
                holder.titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_grey_un));
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_tip));
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_grey));
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_title_col));
            }
        }
        // The position is captured at bind time, so if rows move without a rebind, a click reports
        // the position the row had when it was bound.
        holder.itemView.setOnClickListener(new app.article.adapter.ItemClickListener(this, position));
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.text_channel_item, parent, false);
        ImageTextViewHolder viewHolder = new ImageTextViewHolder(view);
        return viewHolder;
    }

    public void setEditMode(Boolean editMode) {
        this.flag = editMode;
        notifyDataSetChanged();
    }
}
