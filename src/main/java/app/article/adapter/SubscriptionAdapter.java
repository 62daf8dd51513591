/*
 * Lists subscriptions, each with a cover, a name and a subscribe button whose selected state and
 * label follow the bean's haveSub flag. setData supplies the rows plus a list of already
 * subscribed beans, which is consulted only when no user token is set. onBindViewHolder computes
 * haveSub, writes it into the row's bean, and SubscribeClickListener reads it to decide whether to
 * call the OnSubscribeListener.
 */
package app.article.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.article.util.TagUtils;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SubListBean;
import com.veldato.nanming.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionHolder> {
    public OnSubscribeListener listener;
    public Context context;
    public List<SubListBean> list;
    public List<SubListBean> subscribedList;

    public SubscriptionAdapter(Context context) {
        this.context = context;
    }

    public static OnSubscribeListener getListener(SubscriptionAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<SubListBean> list, ArrayList<SubListBean> subs) {
        this.list = list;
        this.subscribedList = subs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SubscriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params from XML are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subscription, null);
        return new SubscriptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionHolder holder, int position) {
        SubListBean subBean = list.get(position);
        if (!TextUtils.isEmpty(subBean.getSubscription_name())) {
            holder.nameText.setText(subBean.getSubscription_name());
        } else {
            // A fixed fallback label is used when the name is null or empty.
            holder.nameText.setText("未知订阅");
        }
        String cover = subBean.getCover_url();
        if (TextUtils.isEmpty(cover)) {
            // A null or empty cover URL shows the default icon without starting a load.
            holder.cover.setImageResource(R.mipmap.icon_subscribe_default);
        } else {
            String coverUrl = TagUtils.toTag(cover);
            // The same reference-compared tag check as the multi-channel layout: the load is
            // skipped only when the stored tag is the identical object TagUtils.toTag returns.
            if (holder.cover.getTag(holder.cover.getId()) != coverUrl) {
                holder.cover.setTag(holder.cover.getId(), coverUrl);
                com.bumptech.glide.DrawableTypeRequest<String> load = com.bumptech.glide.Glide.with(context).load(cover);
                // A failed load falls back to the same default icon; dontAnimate disables Glide's
                // transition.
                load.error(R.mipmap.icon_subscribe_default);
                load.dontAnimate();
                load.into(holder.cover);
            }
        }

        if (TextUtils.isEmpty(Constant.usertoken)) {
            //还没有登录
            for (SubListBean bean : subscribedList) {
                if (subBean.getSubscriptionid().equals(bean.getSubscriptionid())) {
                    subBean.setHaveSub(true);
                }
            }
        } else {
            //登录了
            subBean.setHaveSub(subBean.isSub());
        }

        // The selected state drives the button's styling, so it must stay in step with the label
        // set just below.
        holder.subscribe.setSelected(subBean.isHaveSub());

        if (subBean.isHaveSub()) {
            holder.subscribe.setText(context.getString(R.string.subscribed));
        } else {
            holder.subscribe.setText(context.getString(R.string.subscribe));
        }

        // The holder is captured so the callback receives this row's button to update.
        holder.subscribe.setOnClickListener(new SubscribeClickListener(this, subBean, position, holder));

    }

    public void setListener(OnSubscribeListener listener) {
        this.listener = listener;
    }

    public class SubscriptionHolder extends RecyclerView.ViewHolder {
        public TextView subscribe;
        public AvatarImageView cover;
        public TextView nameText;

        public SubscriptionHolder(View itemView) {
            super(itemView);
            subscribe = itemView.findViewById(R.id.subscribe);
            cover = itemView.findViewById(R.id.imageView);
            nameText = itemView.findViewById(R.id.name_text);
        }
    }

    /**
     * Implemented by the screen to act on a subscribe tap for a bean not yet subscribed.
     */
    public interface OnSubscribeListener {
        void onSubscribeClick(int pos, TextView subscribe, SubListBean sub);
    }
}
