/*
 * Lists special topics vertically. Each row gets a numbered label, an optional cover, an article
 * count and a title. When a remote configuration is loaded, the label's stroke and text take the
 * configured special-icon colour. Each bind installs a SpecialTopicClickListener with this adapter
 * and the row position, and the static getters let that listener reach the context and list.
 */
package app.article.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.article.util.ImageUrlHelper;
import app.util.TextFormatUtils;

import com.bumptech.glide.Glide;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.nanming.R;

import java.util.List;

/**
 * Vertical list of special topics on the home feed (every special template except the sliding
 * one): numbered label, cover, article count and title. A tap opens the topic through
 * SpecialTopicClickListener.
 */
public class SpecialTopicAdapter2 extends RecyclerView.Adapter<SpecialTopicAdapter2.TopicHolder> {

    public List<SpecialTopic> specialTopics;
    public Context context;
    /** The channel's special-topic template the list is shown for. */
    public String templateId;

    /**
     * The list is kept by reference; a null list shows no rows.
     */
    public SpecialTopicAdapter2(List<SpecialTopic> specialTopics, Context context, String templateId) {
        this.specialTopics = specialTopics;
        this.context = context;
        this.templateId = templateId;
    }

    public static Context getContext(SpecialTopicAdapter2 adapter) {
        return adapter.context;
    }

    public static List<SpecialTopic> getSpecialTopics(SpecialTopicAdapter2 adapter) {
        return adapter.specialTopics;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return specialTopics == null ? 0 : specialTopics.size();
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopicHolder(LayoutInflater.from(context).inflate(R.layout.item_adapt_special_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        SpecialTopic specialTopic = specialTopics.get(position);
        // The cast needs the label background to be a GradientDrawable. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (Constant.isConfiguration && Constant.config != null) {
            ((GradientDrawable) holder.indexText.getBackground()).setStroke(1, Color.parseColor(Constant.content.getSpecial_icon_color()));
            holder.indexText.setTextColor(Color.parseColor(Constant.content.getSpecial_icon_color()));
        }
        // The label is the subject string followed by TextFormatUtils.formatIndex of the
        // zero-based position.
        holder.indexText.setText(context.getResources().getString(R.string.subject) + TextFormatUtils.formatIndex(position));
        // A null or empty head URL hides the cover, so a recycled row does not show the previous
        // topic's image.
        if (specialTopic.getSpecial_head_url() == null || "".equals(specialTopic.getSpecial_head_url())) {
            holder.coverImage.setVisibility(View.GONE);
        } else {
            holder.coverImage.setVisibility(View.VISIBLE);
            // The URL comes from ImageUrlHelper.getSizedImageUrl with the arguments 234 and 146,
            // and Glide loads it as a bitmap.
            Glide.with(context).load(ImageUrlHelper.getSizedImageUrl(context, specialTopic.getSpecial_head_url(), 234, 146)).asBitmap().into(holder.coverImage);
        }
        // The article count sits between a fixed prefix and suffix.
        holder.countText.setText("共" + specialTopic.getArticle_number() + "条");
        holder.title.setText(specialTopic.getSpecial_name());
        // The listener gets the position, not the topic, so it reads the topic from the adapter's
        // list when tapped.
        holder.itemView.setOnClickListener(new SpecialTopicClickListener(this, position));
    }

    public static class TopicHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView title;
        public TextView indexText;
        public TextView countText;

        public TopicHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.item_special_topic_image);
            title = view.findViewById(R.id.item_special_topic_title);
            indexText = view.findViewById(R.id.item_special_index);
            countText = view.findViewById(R.id.item_special_topic_count);
        }
    }
}
