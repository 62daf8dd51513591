/*
 * Lays out share targets as cells with an icon above a label, both taken from resource ids in each
 * ShareModel. A target whose data is not configured keeps its cell but is made invisible. Taps go
 * through ShareItemClickListener to the ShareListener set on this adapter, which receives the
 * chosen model.
 */
package app.article.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldato.module.common.Model.ShareModel;
import com.veldato.nanming.R;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

    public List<ShareModel> list;
    public Context mContext;
    public Resources resources;

    public ShareAdapter(List<ShareModel> list, Context context) {
        this.list = list;
        this.mContext = context;
        resources = context.getResources();
    }

    /**
     * Static accessor used by ShareItemClickListener to reach the listener when a click happens.
     */
    public static ShareListener getListener(ShareAdapter shareAdapter) {
        return shareAdapter.listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        ShareModel shareItem = list.get(position);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size first.
        Drawable drawable = resources.getDrawable(shareItem.getShareRes());
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.shareText.setCompoundDrawables(null, drawable, null, null);
        }
        holder.shareText.setText(resources.getString(shareItem.getShareName()));
        // The listener is checked at bind time; set it before the list is shown, or rows already
        // bound stay unclickable until they are rebound.
        if (listener != null) {
            holder.shareText.setOnClickListener(new ShareItemClickListener(this, shareItem));
        }

        // INVISIBLE keeps the cell's space, so an unconfigured target leaves a gap instead of
        // shifting the other cells.
        holder.shareText.setVisibility(shareItem.isConfigData() ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(mContext).inflate(R.layout.shareitem, parent, false));
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder {
        public TextView shareText;

        public ShareViewHolder(View view) {
            super(view);
            shareText = view.findViewById(R.id.share_text);

        }
    }

    /**
     * Receives the chosen share item; while it is null, rows get no click handler.
     */
    public ShareListener listener;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShareSelected(ShareModel shareItem);
    }
}
