/*
 * Handles a tap on one of HomeAdapter's banners, looked up by position in the list given at
 * construction. Jump type 1 opens the article detail screen, jump type 2 opens the special-topic
 * screen, and any other type does nothing.
 */
package app.article.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.youth.banner.listener.OnBannerListener;

import com.veldato.module.common.Model.Banner;
import com.veldato.module.common.Model.Constant;
import com.veldato.module.common.Model.SpecialTopic;
import com.veldato.nanming.activity.ArticleDetailActivity;
import com.veldato.nanming.activity.SpecialTopicActivity;

import java.util.List;

/**
 * Banner click of HomeAdapter: jump type 1 opens the banner's article, 2 its special topic.
 */
public class BannerClickListener implements OnBannerListener {
    public final HomeAdapter homeAdapter;
    public final List<Banner> banners;

    public BannerClickListener(HomeAdapter homeAdapter, List<Banner> banners) {
        this.homeAdapter = homeAdapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the list held here, so it must match the list the banner was shown
        // from.
        Banner banner = banners.get(position);
        if (1 == banner.getJump_type()) {
            Intent intent = new Intent(HomeAdapter.getContext(homeAdapter), ArticleDetailActivity.class);
            intent.putExtra("article", banner.getArticleid());
            HomeAdapter.getContext(homeAdapter).startActivity(intent);
        } else if (2 == banner.getJump_type()) {
            // Only the head URL, name and id are copied into the topic. It travels as a
            // Serializable under Constant.topickey.
            SpecialTopic specialTopic = new SpecialTopic();
            specialTopic.setSpecial_head_url(banner.getChart_head_url());
            specialTopic.setSpecial_name(banner.getChart_name());
            specialTopic.setSpecialid(banner.getSpecialid());
            Intent intent = new Intent(HomeAdapter.getContext(homeAdapter), SpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.topickey, specialTopic);
            intent.putExtras(bundle);
            HomeAdapter.getContext(homeAdapter).startActivity(intent);
        }
    }
}
