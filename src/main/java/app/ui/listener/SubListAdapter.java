/*
 * RecyclerView adapter for subscription rows. Each row shows a cover loaded with Glide, a name,
 * and a subscribe label whose selected state follows isHaveSub. Taps on the label and on the whole
 * row go through new listener objects to the OnSubListListener set on the adapter, if there is
 * one. setList replaces the data and redraws every row.
 */
package app.ui.listener;

import com.veldato.nanming.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.article.util.TagUtils;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.module.common.Model.SubListBean;

import java.util.List;

public class SubListAdapter extends RecyclerView.Adapter<SubListAdapter.SubListViewHolder> {
    public Context context;
    public List<SubListBean> list;
    public int selectedIndex = 0;
    public OnSubListListener listener;

    /**
     * Read in onBindViewHolder when picking the label text.
     */
    public boolean showSubscribeState;

    public SubListAdapter(Context context, boolean showSubscribeState) {
        this.context = context;
        this.showSubscribeState = showSubscribeState;
    }

    /**
     * The click listener classes use this static accessor when a click happens, so a listener set
     * after binding is still reached.
     */
    public static OnSubListListener getListener(SubListAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * The list is kept by reference; later changes to it show up only after a notify call.
     */
    public void setList(List<SubListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(OnSubListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SubListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mysubscription_view, parent, false);
        return new SubListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubListViewHolder holder, int position) {
        // list is used here without a null check; getItemCount returns 0 while it is null, so rows
        // are bound only after setList.
        SubListBean bean = list.get(position);
        String url = bean.getCover_url();
        if (!TextUtils.isEmpty(url)) {
            String md5 = TagUtils.toTag(url);
            // The key is kept as a tag on the logo so a reused row does not reload the same image;
            // the check compares references, not text, so an equal key from a new toTag call still
            // reloads.
            if (holder.logo.getTag(holder.logo.getId()) != md5) {
                holder.logo.setTag(holder.logo.getId(), md5);
                DrawableTypeRequest image = Glide.with(context).load(url);
                image.error(R.mipmap.icon_subscribe_default);
                image.into(holder.logo);
            }
        } else {
            // An empty URL clears the tag, stops any Glide load into this view and blanks the
            // image, so a reused row does not keep the previous row's cover.
            holder.logo.setTag(holder.logo.getId(), null);
            Glide.clear(holder.logo);
            holder.logo.setImageDrawable(null);
        }
        holder.tv_title.setText(bean.getSubscription_name());
        // The selected state lets the label's look follow isHaveSub.
        holder.tv_subscription.setSelected(bean.isHaveSub());
        if (showSubscribeState) {
            holder.tv_subscription.setText(bean.isHaveSub() ? context.getString(R.string.subscribed) : context.getString(R.string.subscribe));
        } else {
            holder.tv_subscription.setText(bean.isHaveSub() ? context.getString(R.string.subscribed) : context.getString(R.string.subscribe));
        }

        // New listeners capture this bean and position on every bind, so a click reports the data
        // bound most recently.
        holder.tv_subscription.setOnClickListener(new SubscribeButtonListener(this,bean,position));
        holder.itemView.setOnClickListener(new SubListItemClickListener(this,bean));
    }

    /**
     * Set through setListener. onItemClick fires for row taps, and onSubscribeClick for taps on
     * the subscribe label, with the position from bind time.
     */
    public interface OnSubListListener {
        void onItemClick(SubListBean model);

        void onSubscribeClick(SubListBean model, int position);
    }

    /**
     * Finds the three views once for each inflated row, so binding does not search the layout
     * again.
     */
    public class SubListViewHolder extends RecyclerView.ViewHolder {
        public AvatarImageView logo;
        public TextView tv_title;
        public TextView tv_subscription;

        public SubListViewHolder(View itemView) {
            super(itemView);
            logo = (AvatarImageView) itemView.findViewById(R.id.iv_logo);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_subscription = (TextView) itemView.findViewById(R.id.tv_subscription);
        }
    }
}
