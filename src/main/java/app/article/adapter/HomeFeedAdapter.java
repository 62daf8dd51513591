/*
 * Lays out a home feed of at most three rows: a banner carousel, a special-topic block, and one
 * row that holds the whole article list in its own nested RecyclerView. Which rows exist is worked
 * out from homeData each time RecyclerView asks. getItemCount and getItemViewType must therefore
 * agree on the order: banners first if present, then specials, then articles. Each bind builds
 * fresh adapters and layout managers for the nested views, and the channel's template ids choose
 * between two display styles for banners and for specials. setArticles and setHomeData only swap
 * references and do not notify.
 */
package app.article.adapter;

import com.veldato.module.common.Model.ChannelContentType;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Banner;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.TopicTemplate;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.AutoViewPager;
import com.veldato.nanming.widget.auto2carouseweiget.AutoPlayRecyclerView;
import com.veldato.nanming.widget.auto2carouseweiget.RotateLayoutManager;
import com.veldato.nanming.widget.auto2carouseweiget.ViewPagerLayoutManager;

import app.article.util.ImageUrlHelper;
import app.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public List<Article> articles;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder maps any other value to the
     * article layout as well.
     */
    public final int TYPE_BANNER = 0;
    public final int TYPE_SPECIAL = 1;
    public final int ARTICLE = 2;
    public HomeData homeData;
    public Context context;
    /**
     * Number of header rows (banner and specials). Each getItemCount call rewrites it.
     */
    public int count;
    public Fragment fragment;
    public com.veldato.module.common.Model.ChannelItem channel;

    public HomeFeedAdapter(List<Article> articles, Fragment fragment, HomeData homeData, Context context, ChannelItem channel) {
        this.articles = articles;
        this.fragment = fragment;
        this.homeData = homeData;
        this.context = context;
        this.channel = channel;
    }

    @Override
    public int getItemCount() {

        // homeData must be non-null here. Two non-empty lists give two header rows, and exactly
        // one gives one. For example, 3 banners, no specials and a non-null article list give
        // count 1 and 2 rows in total.
        if (homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0 && homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0) {
            count = 2;
        } else if (homeData.getBanner_list() != null && homeData.getBanner_list().size() != 0 || (homeData.getSpecial_list() != null && homeData.getSpecial_list().size() != 0)) {
            count = 1;
        } else {
            count = 0;
        }

        // The article list takes one row whenever the list object exists, even when it holds no
        // articles. A null list drops that row.
        return (articles == null ? 0 : 1) + count;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner whenever banners exist. Otherwise the checks below place the
        // specials at 0 or 1.
        if (position == 0) {
            if (homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0) {
                return TYPE_BANNER;
            }
        }
        if (homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0) {
            if (homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0) {
                // With both headers present, the specials sit at 1 and every later position is an
                // article row. For example, 2 banners and 1 special give types 0, 1 and 2 for
                // positions 0 to 2.
                if (position == 1) {
                    return TYPE_SPECIAL;
                } else {
                    return ARTICLE;
                }
            } else {
                if (position == 0) {
                    return TYPE_SPECIAL;
                } else {
                    return ARTICLE;
                }

            }
        }
        // Without specials, every position except a banner at 0 is an article row. For example,
        // banners alone give types 0 and then 2.
        return ARTICLE;
    }

    public void setArticles(List<Article> articles){
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) {
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_banner, parent, false));
        } else if (viewType == TYPE_SPECIAL) {
            return new SpecialHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_special, parent, false));
        } else if (viewType == ARTICLE) {
            return new ArticleListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_frag_layout, parent, false));
        } else {

            return new ArticleListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.article_frag_layout, parent, false));
        }

    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //注意，无论是文章列表专题卡片还是banner，他们被加载进来时候公用的adapter是一样的，所以对于特定的holder必须先判断它是是哪一种。所以我们从holder入手去做判断，因为holder可以直接拿到viewtype，再根据viewtype做相应处理
        if (holder instanceof BannerHolder) {
            List<Banner> banner_list = homeData.getBanner_list();
            List<String> images = new ArrayList<>();
            List<String> title = new ArrayList<>();
            for (Banner banner : banner_list) {
                // Image URLs and titles are built as parallel lists in banner order. Each image is
                // requested at 880 by 440 through ImageUrlHelper.
                images.add(ImageUrlHelper.getSizedImageUrl(context, banner.getChart_head_url(), 880, 440));
                title.add(banner.getChart_name());
            }
            BannerHolder bannerHolder = (BannerHolder) holder;
            //满足条件时将autoPager轮播列表显示出来
            if (channel.getContent_type() == ChannelContentType.ARTICLE) {
                //如果频道的模板类型templateid_chat为62，就显示列表banner
                if (channel.getTemplateid_chat() != null) {
                    // Only article channels whose templateid_chat equals "62" use autoPager. Every
                    // other case, including a null template id, falls back to bindBanner.
                    if (channel.getTemplateid_chat().equals("62")) {
                        bannerHolder.banner.setVisibility(View.GONE);
                        // autoPager gets the Banner models for click handling and the parallel URL
                        // and title lists for display.
                        bannerHolder.autoPager.setVisibility(View.VISIBLE);
                        //给bannerview设置数据
                        bannerHolder.autoPager.setClickData(banner_list);
                        bannerHolder.autoPager.setImagesAndTitles(images,title);
                    } else {
                        bindBanner(banner_list, images, title, bannerHolder);
                    }
                } else {
                    bindBanner(banner_list, images, title, bannerHolder);
                }
            } else {
                bindBanner(banner_list, images, title, bannerHolder);
            }
        } else if (holder instanceof SpecialHolder) {
            SpecialHolder specialHolder = (SpecialHolder) holder;
            // A null templateid_special falls through to the list branch. The carousel branch
            // rechecks for an empty special list and returns, leaving both views as they were.
            if (channel.getTemplateid_special() != null && channel.getTemplateid_special().equals(TopicTemplate.FIXPOSITONSLIDELEFT)) {
                if (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() == 0) {
                    return;
                }
                // Read after the empty check, so it is at least 1 here.
                int itemCount = homeData.getSpecial_list().size();
                specialHolder.autoPlayList.setVisibility(View.VISIBLE);
                specialHolder.specialList.setVisibility(View.GONE);
                //对于需要轮播的特殊情况做处理
                SpecialTopicAdapter adapter = new SpecialTopicAdapter(context, homeData.getSpecial_list());
                ViewPagerLayoutManager linearLayoutManager = new RotateLayoutManager(context, 1, ViewPagerLayoutManager.HORIZONTAL);
                specialHolder.autoPlayList.setLayoutManager(linearLayoutManager);
                specialHolder.autoPlayList.setAdapter(adapter);
                // More than one topic loops without end and autoplays. A single topic turns
                // looping off and pauses, so it stays still.
                if (itemCount > 1) {
                    linearLayoutManager.setInfinite(true);
                    specialHolder.autoPlayList.start();
                } else {
                    linearLayoutManager.setInfinite(false);
                    specialHolder.autoPlayList.pause();
                }
            } else {

                // A null special list changes nothing here, so the holder keeps whatever
                // visibility and adapter it had before.
                if (homeData.getSpecial_list() != null) {
                    specialHolder.specialList.setVisibility(View.VISIBLE);
                    specialHolder.autoPlayList.setVisibility(View.GONE);
                    LinearLayoutManager specialLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    specialHolder.specialList.setLayoutManager(specialLayoutManager);
                    SpecialTopicAdapter2 adapter2 = new SpecialTopicAdapter2(homeData.getSpecial_list(), context, channel.getTemplateid_special());
                    specialHolder.specialList.setAdapter(adapter2);
                }
            }
        } else if (holder instanceof ArticleListHolder) {
            ArticleListHolder articleHolder = (ArticleListHolder) holder;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            articleHolder.articleList.setLayoutManager(linearLayoutManager);
            // Each bind creates a new CommunityArticleAdapter over the current articles reference.
            // A list swapped in by setArticles therefore shows only once this row is rebound.
            CommunityArticleAdapter articleAdapter = new CommunityArticleAdapter(articles, context, channel);
            articleHolder.articleList.setAdapter(articleAdapter);

        }
    }

    class BannerHolder extends RecyclerView.ViewHolder{
        public com.youth.banner.Banner banner;
        //与banner并列的另一个轮播控件
        public AutoViewPager autoPager;
        public BannerHolder(View itemView) {
            super(itemView);
            // Both carousels live in the same inflated layout, and the bind shows one and hides
            // the other.
            banner = (com.youth.banner.Banner) itemView.findViewById(R.id.banner);
            autoPager = (AutoViewPager) itemView.findViewById(R.id.auto_view_pager);
        }
    }

    class SpecialHolder extends RecyclerView.ViewHolder{
        public AutoPlayRecyclerView autoPlayList;
        public RecyclerView specialList;
        public SpecialHolder(View itemView) {
            super(itemView);
            // As with BannerHolder, both views exist in the layout and the bind decides which one
            // is visible.
            autoPlayList = (AutoPlayRecyclerView) itemView.findViewById(R.id.auto_latout);
            specialList = (RecyclerView) itemView.findViewById(R.id.special_listview);
        }
    }

    class ArticleListHolder extends RecyclerView.ViewHolder{
        public RecyclerView articleList;
        public ArticleListHolder(View itemView) {
            super(itemView);
            articleList = (RecyclerView) itemView.findViewById(R.id.article_list);
        }
    }

    public static Context getContext(HomeFeedAdapter adapter) {
        return adapter.context;
    }

    public boolean isLoading = false;
    public final void bindBanner(List<Banner> banner_list, List<String> images, List<String> title, BannerHolder bannerHolder) {
        // The reverse of the "62" branch: it shows the library banner and hides autoPager, then
        // sets images, titles and autoplay before start(). Clicks go to a BannerJumpListener that
        // holds this adapter and the banner models, so each slide's position maps onto
        // banner_list.
        bannerHolder.banner.setVisibility(View.VISIBLE);
        bannerHolder.autoPager.setVisibility(View.GONE);
        bannerHolder.banner.setBannerStyle(5);
        bannerHolder.banner.setImageLoader(new GlideImageLoader());
        bannerHolder.banner.setImages(images);
        bannerHolder.banner.setDelayTime(3000);
        bannerHolder.banner.isAutoPlay(true);
        bannerHolder.banner.setBannerTitles(title);
        bannerHolder.banner.setIndicatorGravity(7).start();
        bannerHolder.banner.setOnBannerListener(new BannerJumpListener(HomeFeedAdapter.this, banner_list));
    }

}
