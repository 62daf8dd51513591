/*
 * Renders one special topic card from a SpecialTopic and a position, passed in the arguments under
 * "topic" and "position". initView reads both and sets the topic's sort to the position. It fills
 * the title, ranking badge, optional head image and item count, and wires the share button.
 * initData rereads the topic and sets the title and count again.
 */
package com.veldato.nanming.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.util.TextFormatUtils;
import app.home.callbacks.SpecialTopicClickListener;
import app.article.util.ImageUrlHelper;

import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.module.common.base.BaseFragment;
import com.veldato.nanming.R;

public class SpecialTopicFragment extends BaseFragment {

    public TextView topic_title, rank;

    public SpecialTopic topic;
    public boolean viewCreated = false;

    @Override
    public void initData() {
        Bundle bundle = this.getArguments();
        topic = (SpecialTopic) bundle.getSerializable("topic");
        topic_title.setText(topic.getSpecial_name());
        // Puts the article count inside the 共…条 label, so 12 articles gives 共12条.
        rank.setText("共" + topic.getArticle_number() + "条");
    }

    @Override
    public View initView() {
        Bundle bundle = this.getArguments();
        topic = (SpecialTopic) bundle.getSerializable("topic");
        int position = bundle.getInt("position");
        // The sort order is overwritten with the position passed in the arguments.
        topic.setSort(position);
        View view = View.inflate(getActivity(), R.layout.layout_speical_topic, null);
        topic_title = view.findViewById(R.id.special_name);
        topic_title.setText(topic.getSpecial_name());
        TextView textView = view.findViewById(R.id.tv_rs_stroke);
        if (Constant.isConfiguration && Constant.config != null) {
            // This cast needs the badge background to be a GradientDrawable; its 1 px stroke and
            // its text take the configured special icon color.
            GradientDrawable myGrad = (GradientDrawable) textView.getBackground();
            myGrad.setStroke(1, Color.parseColor(Constant.content.getSpecial_icon_color()));
            textView.setTextColor(Color.parseColor(Constant.content.getSpecial_icon_color()));
        }


        // The badge text is the rank label followed by the position as formatted by
        // TextFormatUtils.
        textView.setText(getResources().getString(R.string.rank) + TextFormatUtils.formatIndex(position));
        ImageView imageView = view.findViewById(R.id.img_top);
        // The head image is requested at 234 by 146 through ImageUrlHelper; a null or empty url
        // hides the image view instead.
        if (topic.getSpecial_head_url() != null && !"".equals(topic.getSpecial_head_url())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImageUrlHelper.getSizedImageUrl(getActivity(), topic.getSpecial_head_url(), 234, 146))
                    .asBitmap()
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
        rank = view.findViewById(R.id.rank);
        rank.setText("共" + topic.getArticle_number() + "条");
        View share = view.findViewById(R.id.share);
        share.setOnClickListener(new SpecialTopicClickListener(this));
        // Marks that the view fields above are set.
        viewCreated = true;
        return view;
    }

}
