/*
 * Builds a channel's home page as a RecyclerView of up to four section rows: banner carousel,
 * channel grid, special topics, and one row that hosts the whole article list in a nested
 * RecyclerView. getItemCount counts the sections that have data. getItemViewType maps positions to
 * sections in the fixed order banner, channel, special, article, skipping empty ones.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it from the shared
 * homeData, channelItems, articles and channel fields. The setters only replace those fields and
 * do not notify the adapter, so callers must refresh it after swapping data.
 */
package app.article.adapter;

import com.veldato.module.common.Model.ChannelContentType;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.article.util.ImageUrlHelper;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.util.GlideImageLoader;
import app.common.widget.GridPagerAdapter;

import com.veldato.module.common.Model.Article;
import com.veldato.module.common.Model.Banner;
import com.veldato.module.common.Model.ChannelItem;
import com.veldato.module.common.Model.HomeData;
import com.veldato.module.common.Model.TopicTemplate;
import com.veldato.module.common.widget.GridViewPager;
import com.veldato.nanming.R;
import com.veldato.nanming.widget.AutoViewPager;
import com.veldato.nanming.widget.auto2carouseweiget.AutoPlayRecyclerView;
import com.veldato.nanming.widget.auto2carouseweiget.RotateLayoutManager;
import com.veldato.nanming.widget.auto2carouseweiget.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Fragment fragment;
    public HomeData homeData;
    public Context context;
    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder. ARTICLE
     * also serves as the fallback for any unknown type.
     */
    public final int TYPE_BANNER = 0;
    public final int TYPE_SPECIAL = 1;
    public final int ARTICLE = 100;
    /**
     * Entries for the channel grid row; null or empty removes that row from the count and from the
     * type mapping.
     */
    public List<ChannelItem> channelItems;
    /**
     * Current channel; its content type and template ids choose how the banner and special rows
     * are drawn, and it is dereferenced without a null check when those rows bind.
     */
    public ChannelItem channel;
    /**
     * Handed to the nested article adapter; null drops the article row, while an empty list still
     * keeps it.
     */
    public List<Article> articles;
    public final int TYPE_CHANNEL = 2;

    public HomeAdapter2(List<Article> articles, Fragment fragment, HomeData homeData, Context context, List<ChannelItem> channelItems, ChannelItem channel) {
        this.articles = articles;
        this.fragment = fragment;
        this.homeData = homeData;
        this.context = context;
        this.channelItems = channelItems;
        this.channel = channel;
    }

    /**
     * Static accessor for the stored context, for code that holds only a reference to the adapter.
     */
    public static Context getContext(HomeAdapter2 adapter) {
        return adapter.context;
    }

    /**
     * 设置频道
     * @param channel
     */
    public void setChannel(ChannelItem channel) {
        this.channel = channel;
    }

    @Override
    public int getItemCount() {
        // One row per non-empty section; the article row needs only a non-null list. Example:
        // banners present, no channels, two specials and an article list give 1+0+1+1 = 3 rows.
        int num = 0;
        if (homeData.getBanner_list() != null && homeData.getBanner_list().size()>0) {
            ++num;
        }
        if (homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0){
            ++num;
        }
        if (channelItems != null && channelItems.size() > 0){
            ++num;
        }
        if (articles != null){
            ++num;
        }

        return num;
    }

    // 返回不同的类型
    @Override
    public int getItemViewType(int position) {
        // Types depend on which earlier sections exist, since empty sections are skipped. Example:
        // no banners, five channels, two specials: position 0 is channel, 1 is special, 2 is
        // article.
        if (position == 0){
            if (homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0){
                return TYPE_BANNER;
            }else if(channelItems != null && channelItems.size() > 0){
                return TYPE_CHANNEL;
            }else if(homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0){
                return TYPE_SPECIAL;
            }else {
                return ARTICLE;
            }
        }else if (1 == position){
            if(homeData.getBanner_list() != null && homeData.getBanner_list().size()>0){
                if (channelItems != null && channelItems.size()>0){
                    return TYPE_CHANNEL;
                }else {
                    if(homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0){
                        return TYPE_SPECIAL;
                    }else {
                        return ARTICLE;
                    }
                }
            }else {
                // Without a banner, position 0 holds channels when present, so position 1 is
                // special only when both channels and specials exist; with specials but no
                // channels, special sits at 0 and 1 is the article row.
                if (channelItems != null && channelItems.size()>0 && homeData.getSpecial_list() != null && homeData.getSpecial_list().size()>0) {
                    return TYPE_SPECIAL;
                }else {
                    return ARTICLE;
                }
            }
        }else if(2 == position){
            // Position 2 can be special only when both banner and channel rows come before it;
            // every other layout puts the article row there.
            if(homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0){
                if(channelItems != null && channelItems.size() > 0){
                    if(homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0){
                        return TYPE_SPECIAL;
                    }else {
                        return ARTICLE;
                    }
                }else {
                    return ARTICLE;
                }
            }else {
                return ARTICLE;
            }
        }
        // Positions 3 and beyond map to the article row; with all four sections present position 3
        // is the last one.
        return ARTICLE;
    }

    class ArticleListHolder extends RecyclerView.ViewHolder {
        public RecyclerView articleList;
        public ArticleListHolder(View view){
            super(view);
            articleList = (RecyclerView) view.findViewById(R.id.article_list);
        }
    }

    /**
     * Holds two alternative banner widgets; binding makes one visible and the other gone.
     */
    class BannerHolder extends RecyclerView.ViewHolder {
        public com.youth.banner.Banner banner;
        public AutoViewPager autoPager;

        public BannerHolder(View view){
            super(view);
            banner = (com.youth.banner.Banner) view.findViewById(R.id.banner);
            autoPager = (AutoViewPager) view.findViewById(R.id.auto_pager);
        }
    }
    /**
     * Holds a plain vertical list and an auto-playing carousel for special topics; the template
     * branch in onBindViewHolder shows one of them.
     */
    class SpecialHolder extends RecyclerView.ViewHolder {
        public RecyclerView specialList;
        public AutoPlayRecyclerView specialAutoList;

        public SpecialHolder(View view){
            super(view);
            specialList = (RecyclerView) view.findViewById(R.id.special_list);
            specialAutoList = (AutoPlayRecyclerView) view.findViewById(R.id.special_auto_list);
        }
    }

    /**
     * Holds a paged grid with its indicator and a flat grid list; which set is visible depends on
     * how many channel items there are.
     */
    class GridChannelHolder extends RecyclerView.ViewHolder {
        public GridViewPager gridPager;
        public MagicIndicator indicator;
        public RecyclerView channelList;

        public GridChannelHolder(View view) {
            super(view);
            gridPager = (GridViewPager) view.findViewById(R.id.grid_pager);
            indicator = (MagicIndicator) view.findViewById(R.id.indicator);
            channelList = (RecyclerView) view.findViewById(R.id.channel_list);
        }
    }

    /**
     * Replaces the list without notifying; since null versus non-null changes the row count, the
     * caller must refresh the adapter.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    /**
     * Replaces the channel entries without notifying; the channel row may appear or vanish,
     * shifting later positions.
     */
    public void setChannels(List<ChannelItem> channelItems){
        this.channelItems = channelItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BannerHolder){
            // Image URLs and titles are built in banner order, so index i of images, titles and
            // bannerList describe the same banner; each image is requested sized to 800x400.
            List bannerList = homeData.getBanner_list();
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (Object obj : bannerList) {
                Banner v = (Banner) obj;

                String url = ImageUrlHelper.getSizedImageUrl(
                        this.context,
                        v.getChart_head_url(),
                        800, 400);
                images.add(url);
                titles.add(v.getChart_name());
            }
            BannerHolder bannerHolder = (BannerHolder)viewHolder;
            // Only article channels whose chat template id equals "62" use the auto pager with
            // click data. Every other case, including a null template id or another content type,
            // uses the library Banner through bindBanner.
            if (channel.getContent_type() == ChannelContentType.ARTICLE){
                if (channel.getTemplateid_chat() != null){
                    if (channel.getTemplateid_chat().equals("62")){
                        bannerHolder.banner.setVisibility(View.GONE);
                        bannerHolder.autoPager.setVisibility(View.VISIBLE);
                        bannerHolder.autoPager.setClickData(bannerList);
                        bannerHolder.autoPager.setImagesAndTitles(images, titles);
                    }else {
                        bindBanner(bannerList, images, titles, bannerHolder);
                    }
                }else {
                    bindBanner(bannerList, images, titles, bannerHolder);
                }
            }else {
                bindBanner(bannerList, images, titles, bannerHolder);
            }
        }else if (viewHolder instanceof GridChannelHolder) {
            GridChannelHolder channelHolder = (GridChannelHolder) viewHolder;
            // The layout is chosen by count. None hides all three views. One to 8 shows a single
            // 4-column grid, at most two rows. More than 8 switches to the paged grid with a page
            // indicator.
            if (channelItems == null || channelItems.size() == 0) {
                channelHolder.gridPager.setVisibility(View.GONE);
                channelHolder.indicator.setVisibility(View.GONE);
                channelHolder.channelList.setVisibility(View.GONE);
            } else if (channelItems.size() <= 8) {
                channelHolder.gridPager.setVisibility(View.GONE);
                channelHolder.indicator.setVisibility(View.GONE);
                channelHolder.channelList.setVisibility(View.VISIBLE);

                // 设置列数
                channelHolder.channelList.setLayoutManager(new GridLayoutManager(context, 4));
                // 设置列表适配器
                channelHolder.channelList.setAdapter(new ChannelAdapter(channelItems, context));
            } else {
                channelHolder.gridPager.setVisibility(View.VISIBLE);
                channelHolder.indicator.setVisibility(View.VISIBLE);
                channelHolder.channelList.setVisibility(View.GONE);
                // The paged path creates the grid adapter, click listener, navigator and indicator
                // binding anew on every bind, then calls notifyDataSetChanged on the pager.
                GridPagerAdapter<ChannelItem> adapter = new ChannelAvatarAdapter(context, R.layout.layout_home_material_item, channelItems);
                adapter.setOnItemClickListener(new ChannelClickListener2(this));
                channelHolder.gridPager.setGVPAdapter(adapter);
                CommonNavigator commonNavigator = new CommonNavigator(context);
                commonNavigator.setAdapter(new ChannelIndicatorAdapter(this, channelHolder));
                channelHolder.indicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(channelHolder.indicator, channelHolder.gridPager);
                channelHolder.gridPager.notifyDataSetChanged();
            }
        }else if(viewHolder instanceof SpecialHolder){
            SpecialHolder specialHolder = (SpecialHolder) viewHolder;
            // The template id is compared on the channel's value; a null getTemplateid_special()
            // falls through to the list branch. The fixed-position template shows a rotating
            // carousel.
            if (channel.getTemplateid_special() != null && channel.getTemplateid_special().equals(TopicTemplate.FIXPOSITONSLIDELEFT)){
                // With a missing or empty special list the method returns early, leaving both
                // views' visibility as it was.
                if (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() == 0){
                    return;
                }
                int size = homeData.getSpecial_list().size();
                specialHolder.specialAutoList.setVisibility(View.VISIBLE);
                specialHolder.specialList.setVisibility(View.GONE);
                SpecialTopicAdapter specialPagerAdapter = new SpecialTopicAdapter(context, homeData.getSpecial_list());
                ViewPagerLayoutManager viewPagerLayoutManager = new RotateLayoutManager(context, 1, ViewPagerLayoutManager.HORIZONTAL);
                specialHolder.specialAutoList.setLayoutManager(viewPagerLayoutManager);
                specialHolder.specialAutoList.setAdapter(specialPagerAdapter);
                // With two or more topics the carousel loops and autoplays; with exactly one it
                // does not loop and autoplay is paused.
                if (size > 1) {
                    viewPagerLayoutManager.setInfinite(true);
                    specialHolder.specialAutoList.start();
                }else {
                    viewPagerLayoutManager.setInfinite(false);
                    specialHolder.specialAutoList.pause();
                }
            }else {
                // A null special list leaves both views untouched. Otherwise the template id,
                // which may be null here, is passed on to the list adapter.
                if (homeData.getSpecial_list() != null){
                    specialHolder.specialAutoList.setVisibility(View.GONE);
                    specialHolder.specialList.setVisibility(View.VISIBLE);
                    // 这里的Linearlayout 是 recyclerView里面的
                    LinearLayoutManager specialLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
                    specialHolder.specialList.setLayoutManager(specialLayoutManager);
                    specialHolder.specialList.setAdapter(new SpecialTopicAdapter2(
                            homeData.getSpecial_list(),
                            this.context,
                            channel.getTemplateid_special()));
                }
            }
        }else if(viewHolder instanceof ArticleListHolder){
            ArticleListHolder articleListHolder = (ArticleListHolder)viewHolder;
            // The whole article list is rendered by a nested vertical RecyclerView with nested
            // scrolling turned off; a new adapter is built on each bind from the current articles
            // and channel.
            LinearLayoutManager articleLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
            articleListHolder.articleList.setLayoutManager(articleLayoutManager);
            CommunityArticleAdapter articleAdapter = new CommunityArticleAdapter(this.articles, this.context,this.channel);
            articleListHolder.articleList.setHasFixedSize(true);
            articleListHolder.articleList.setNestedScrollingEnabled(false);
            articleListHolder.articleList.setAdapter(articleAdapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each view type inflates its own layout; an unrecognised type gets the article list
        // layout, the same as ARTICLE.
        if(i == TYPE_BANNER) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article_banner, viewGroup, false);
            BannerHolder holder = new BannerHolder(itemView);
            return holder;
        }else if(i == TYPE_SPECIAL){
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article_special, viewGroup, false);
            SpecialHolder holder = new SpecialHolder(itemView);
            return holder;
        }else if(i == TYPE_CHANNEL){
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_grid_channel, viewGroup, false);
            GridChannelHolder holder = new GridChannelHolder(itemView);
            return holder;
        }else if(i == ARTICLE){
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article_list, viewGroup, false);
            ArticleListHolder holder = new ArticleListHolder(itemView);
            return holder;
        }else {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_article_list, viewGroup, false);
            ArticleListHolder holder = new ArticleListHolder(itemView);
            return holder;
        }
    }

    public void setHomeData(HomeData homeData) {
        this.homeData = homeData;
    }

    /**
     * Shows the library Banner and hides the auto pager. It sets images, titles, a 3000 ms
     * autoplay delay and indicator gravity before start(). The click listener receives the same
     * data list the images came from, so a tap at index i refers to banner i.
     */
    public final void bindBanner(List data, List<String> images, List<String> titles, BannerHolder viewHolder) {
        viewHolder.banner.setVisibility(View.VISIBLE);
        viewHolder.autoPager.setVisibility(View.GONE);
        //设置banner样式
        viewHolder.banner.setBannerStyle(5);
        //设置图片加载器
        viewHolder.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        viewHolder.banner.setImages(images);
        //设置自动轮播
        viewHolder.banner.setDelayTime(3000);
        viewHolder.banner.isAutoPlay(true);
        //设置标题集合
        viewHolder.banner.setBannerTitles(titles);
        viewHolder.banner.setIndicatorGravity(7).start();
        viewHolder.banner.setOnBannerListener(new BannerClickListener2(this, data));
    }
}
