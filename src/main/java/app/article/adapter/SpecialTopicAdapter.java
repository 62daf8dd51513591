/*
 * Lists special topics as cards, each with an index label, an optional cover image, an article
 * count and a title. Tapping a card opens SpecialTopicActivity with that topic. When app-wide
 * configuration is active, the index label's border and text take the configured colour. The
 * holder exposes its views through getters that onBindViewHolder uses.
 */
package app.article.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.nanming.R;
import com.veldato.nanming.activity.SpecialTopicActivity;

import app.article.util.ImageUrlHelper;
import app.util.TextFormatUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class SpecialTopicAdapter extends RecyclerView.Adapter<SpecialTopicAdapter.SpecialTopicViewHolder> {

    public Context context;
    public List<SpecialTopic> list;

    public SpecialTopicAdapter(Context context, List<SpecialTopic> lists) {
        this.context = context;
        list = lists;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SpecialTopicViewHolder holder, int position) {
        SpecialTopic specialTopic = list.get(position);
        // Applies only when both Constant.isConfiguration and Constant.config are set. The label's
        // background must be a GradientDrawable; it gets a 1-pixel stroke, and the text gets the
        // colour string from Constant.content, parsed by Color.parseColor. Outside this branch, a
        // recycled row keeps whatever colour was last applied.
        if (Constant.isConfiguration&&Constant.config!=null){
            ((GradientDrawable) holder.getIndexText().getBackground()).setStroke(1, Color.parseColor(Constant.content.getSpecial_icon_color()));
            holder.getIndexText().setTextColor(Color.parseColor(Constant.content.getSpecial_icon_color()));
        }
        // The label is the subject string followed by the position formatted by
        // TextFormatUtils.formatIndex.
        holder.getIndexText().setText(context.getResources().getString(R.string.subject) + TextFormatUtils.formatIndex(position));
        // A null or empty URL hides the cover. Otherwise the cover is made visible again, because
        // the holder may have been recycled from a row without one.
        if (specialTopic.getSpecial_head_url() == null || "".equals(specialTopic.getSpecial_head_url())) {
            holder.getCoverImage().setVisibility(View.GONE);
        } else {
            holder.getCoverImage().setVisibility(View.VISIBLE);
            // The cover is loaded as a bitmap from a sized URL that ImageUrlHelper builds with 234
            // and 146.
            Glide.with(context).load(ImageUrlHelper.getSizedImageUrl(context, specialTopic.getSpecial_head_url(), 234, 146)).asBitmap().into(holder.getCoverImage());
        }
        // The count text wraps the article number in a fixed prefix and suffix.
        holder.getCountText().setText("共" + specialTopic.getArticle_number() + "条");
        holder.getTitle().setText(specialTopic.getSpecial_name());
        // The lambda captures this row's topic, which goes into the intent extras as a
        // Serializable under Constant.topickey.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, SpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.topickey, specialTopic);
            intent.putExtras(bundle);
            context.startActivity(intent);

        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public SpecialTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialTopicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapt_special_topic, parent, false));
    }

    public class SpecialTopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView coverImage;
        public TextView title;
        public TextView indexText;
        public TextView countText;

        public SpecialTopicViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.item_special_topic_image);
            title = view.findViewById(R.id.item_special_topic_title);
            indexText = view.findViewById(R.id.item_special_index);
            countText = view.findViewById(R.id.item_special_topic_count);
        }

        public TextView getIndexText() {
            return indexText;
        }

        public ImageView getCoverImage() {
            return coverImage;
        }

        public TextView getCountText() {
            return countText;
        }

        public TextView getTitle() {
            return title;
        }
    }
}
