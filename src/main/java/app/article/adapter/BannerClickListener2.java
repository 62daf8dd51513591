/*
 * Opens a detail screen when a banner in the carousel is tapped. The listener keeps the banner
 * list and the adapter that created it, and gets its launch context from the adapter through
 * HomeAdapter2.getContext. On each tap it reads the banner at the tapped position and branches on
 * its jump type. Type 1 starts ArticleDetailActivity with the article id, type 2 starts
 * SpecialTopicActivity with a SpecialTopic built from the banner's fields, and any other value
 * does nothing.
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
 * Click handler for the banner carousel; OnBannerClick receives the position of the tapped banner and opens
 * the screen its jump type calls for.
 */
public class BannerClickListener2 implements OnBannerListener {
    /**
     * Raw list whose elements are cast to Banner on every access, so it must hold only Banner
     * objects and cover every position the carousel reports.
     */
    public final List banners;

    public final HomeAdapter2 homeAdapter;

    public BannerClickListener2(HomeAdapter2 homeAdapter, List banners) {
        this.homeAdapter = homeAdapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int i) {

        // Jump type 1 passes only the article id, under the "article" key.
        if (1 == ((Banner) banners.get(i)).getJump_type()) {
            Intent intent = new Intent(HomeAdapter2.getContext(homeAdapter), ArticleDetailActivity.class);
            intent.putExtra("article", ((Banner) banners.get(i)).getArticleid());
            HomeAdapter2.getContext(homeAdapter).startActivity(intent);
        } else if (2 == ((Banner) banners.get(i)).getJump_type()) {

            // A SpecialTopic is assembled from the banner's head URL, name and special id, then
            // passed as a Serializable under Constant.topickey.
            SpecialTopic specialTopic = new SpecialTopic();
            specialTopic.setSpecial_head_url(((Banner) banners.get(i)).getChart_head_url());
            specialTopic.setSpecial_name(((Banner) banners.get(i)).getChart_name());
            specialTopic.setSpecialid(((Banner) banners.get(i)).getSpecialid());
            Intent intent = new Intent(HomeAdapter2.getContext(homeAdapter), SpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.topickey, specialTopic);
            intent.putExtras(bundle);
            HomeAdapter2.getContext(homeAdapter).startActivity(intent);
        }
    }
}
