/*
 * RecyclerView adapter for subscription media channels whose row layout depends on how many
 * channels the list holds: one, two, or three or more. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder hands the model to that holder's bind. Each bind
 * attaches a cover-load listener and a click listener, and these reach back to the adapter through
 * the holder's adapter field and the static getters. The list starts null, so no rows show until
 * setList is called.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.article.holder.BaseViewHolder;
import app.article.util.TagUtils;

import com.veldato.module.common.Model.MediaSubscripChannelModel;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.RoundedPictureView;

import java.util.List;

public class MediaChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must stay distinct.
     */
    public final int typeSingle = 0;
    public final int typeDouble = 1;
    public final int typeMulti = 2;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    public final LayoutInflater inflater;
    public Context context;
    /**
     * Optional; the click listeners check it for null and start the activity either way.
     */
    public OnItemClickListener listener;
    public List<MediaSubscripChannelModel> list;

    public MediaChannelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public static Context getContext(MediaChannelAdapter adapter) {
        return adapter.context;
    }

    public static OnItemClickListener getListener(MediaChannelAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list, before setList, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids change whenever rows shift.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not the position, so all rows share one layout: a
        // list of 2 puts both rows in item_media_double, and a list of 5 makes every row multi.
        // This is only reached with a nonzero count, so the list is non-null here.
        if (list.size() == 1) {
            return typeSingle;
        } else if (list.size() == 2) {
            return typeDouble;
        } else {
            return typeMulti;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only the three holder types, all of
        // which extend BaseViewHolder.
        MediaSubscripChannelModel model = list.get(position);
        ((BaseViewHolder) holder).bind(model, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than single or double falls through to the multi layout.
        if (viewType == typeSingle) {
            return new SingleChannelHolder(inflater.inflate(R.layout.item_media_single, parent, false));
        } else if (viewType == typeDouble) {
            return new DoubleChannelHolder(inflater.inflate(R.layout.item_media_double, parent, false));
        } else {
            return new MultiChannelHolder(inflater.inflate(R.layout.item_media_multi, parent, false));
        }
    }

    public void setList(List<MediaSubscripChannelModel> list) {
        this.list = list;
        // Full refresh, because both the row count and the shared view type can change with the
        // new size.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holder for the one-channel layout; unlike the other two layouts, its check icon is the
     * R.id.iv_down_arrow view.
     */
    class SingleChannelHolder extends BaseViewHolder<MediaSubscripChannelModel> {
        // outer adapter, read by the click listeners
        public final MediaChannelAdapter adapter = MediaChannelAdapter.this;
        public RoundedPictureView cover;
        public TextView number;
        public ImageView checkIcon;
        public View rootView;

        public SingleChannelHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            number = itemView.findViewById(R.id.number);
            checkIcon = itemView.findViewById(R.id.iv_down_arrow);
            rootView = itemView.findViewById(R.id.root_view);
        }

        @Override
        public void bind(MediaSubscripChannelModel model, int position) {
            // Always shown, since this layout is only used when the list has one row, at position
            // 0.
            checkIcon.setVisibility(View.VISIBLE);
            List subList = model.getSubList();
            String format = context.getString(R.string.subscrip_channel_format);
            // Both ternary branches give the decimal count, so 3 subscriptions fill the format
            // with "3"; getSubList must not return null.
            number.setText(String.format(format, subList.size() == 0 ? "0" : subList.size() + ""));
            // INVISIBLE keeps the label's space when the count is zero. SingleCoverListener later
            // sets the visibility again from the image result, so whichever runs last decides.
            number.setVisibility(subList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
            cover.loadImage(model.getCover_url(), new SingleCoverListener(this));
            // The listener captures this holder and the bind-time index.
            rootView.setOnClickListener(new SingleClickListener(this, position));
        }
    }

    class DoubleChannelHolder extends BaseViewHolder<MediaSubscripChannelModel> {
        // outer adapter, read by the click listeners
        public final MediaChannelAdapter adapter = MediaChannelAdapter.this;
        public RoundedPictureView cover;
        public TextView number;
        public ImageView checkIcon;
        public View rootView;

        public DoubleChannelHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            number = itemView.findViewById(R.id.number);
            checkIcon = itemView.findViewById(R.id.check_icon);
            rootView = itemView.findViewById(R.id.root_view);
        }

        @Override
        public void bind(MediaSubscripChannelModel model, int position) {
            // Only the first of the two rows shows the check icon.
            if (position == 0) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
            // The load starts before the count label is set. If the failure callback runs after
            // the lines below, it hides the label even for a nonzero count.
            cover.loadImage(model.getCover_url(), new DoubleCoverListener(this));
            List subList = model.getSubList();
            String format = context.getString(R.string.subscrip_channel_format);
            number.setText(String.format(format, subList.size() == 0 ? "0" : subList.size() + ""));
            number.setVisibility(subList.size() == 0 ? View.INVISIBLE : View.VISIBLE);
            rootView.setOnClickListener(new DoubleClickListener(this, position));
        }
    }

    class MultiChannelHolder extends BaseViewHolder<MediaSubscripChannelModel> {
        // outer adapter, read by the click listeners
        public final MediaChannelAdapter adapter = MediaChannelAdapter.this;
        public RoundedPictureView cover;
        public TextView numberText;
        public ImageView checkIcon;
        public View rootView;

        public MultiChannelHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            numberText = itemView.findViewById(R.id.number);
            rootView = itemView.findViewById(R.id.root_view);
            checkIcon = itemView.findViewById(R.id.check_icon);
        }

        @Override
        public void bind(MediaSubscripChannelModel model, int position) {
            if (position == 0) {
                checkIcon.setVisibility(View.VISIBLE);
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
            // The tag stored under the view's own id records the last cover requested, so
            // rebinding a recycled view to the same cover skips the reload. The check compares
            // references with !=, so the reload is skipped only when TagUtils.toTag returns the
            // identical object.
            String coverUrl = TagUtils.toTag(model.getCover_url());
            if (cover.getTag(cover.getId()) != coverUrl) {
                cover.setTag(cover.getId(), coverUrl);
                cover.loadImage(model.getCover_url(), new PictureVisibilityListener(this));
            }
            List subList = model.getSubList();
            // GONE collapses the label when the count is zero, whereas the one- and two-channel
            // layouts use INVISIBLE.
            numberText.setVisibility(subList.size() == 0 ? View.GONE : View.VISIBLE);
            String format = context.getString(R.string.subscrip_channel_format);
            numberText.setText(String.format(format, subList.size() == 0 ? "0" : subList.size() + ""));
            rootView.setOnClickListener(new MultiClickListener(this, position));
        }
    }

    /**
     * Called on a row tap, before the activity starts, with the tapped view and the row index.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
