/*
 * Routes a tap on a home-feed banner to one of two screens, chosen by the tapped banner's jump
 * type. Type 1 opens article detail with the banner's article id, and type 2 opens the
 * special-topic screen. Any other jump type does nothing. The list is unparameterized, so each
 * entry is cast to Banner on every access, and index i must lie within the list.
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

class BannerJumpListener implements OnBannerListener {
    private final HomeFeedAdapter adapter;
    private final List bannerList;
    BannerJumpListener(HomeFeedAdapter adapter, List list) {
        this.adapter = adapter;
        this.bannerList = list;
    }

    @Override
    public void OnBannerClick(int i) {
        // 跳转类型 1、文章 2、专题
        if (1 == ((Banner)bannerList.get(i)).getJump_type()){
            Intent intent = new Intent(HomeFeedAdapter.getContext(adapter), ArticleDetailActivity.class);
            intent.putExtra("article", ((Banner)bannerList.get(i)).getArticleid());
            HomeFeedAdapter.getContext(adapter).startActivity(intent);
        }else if (2 == ((Banner)bannerList.get(i)).getJump_type()){
            // The topic screen receives a whole SpecialTopic rather than an id. The banner's head
            // image, name and special id are copied into a fresh instance, which is put into a
            // Bundle as a Serializable under Constant.topickey.
            SpecialTopic specialTopic = new SpecialTopic();
            specialTopic.setSpecial_head_url(((Banner)bannerList.get(i)).getChart_head_url());
            specialTopic.setSpecial_name(((Banner)bannerList.get(i)).getChart_name());
            specialTopic.setSpecialid(((Banner)bannerList.get(i)).getSpecialid());
            Intent intent = new Intent(HomeFeedAdapter.getContext(adapter), SpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Constant.topickey, specialTopic);
            intent.putExtras(bundle);
            HomeFeedAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
