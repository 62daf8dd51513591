/*
 * Builds the home feed as a short RecyclerView of composite rows: an optional banner carousel, a
 * channel grid row, an optional special-topic row, and one row that hosts the article list in its
 * own nested RecyclerView. getItemCount and getItemViewType work out the rows from which parts of
 * homeData are non-empty. onCreateViewHolder inflates the layout for each type, and
 * onBindViewHolder fills it from homeData, the channel lists and the current channel. Taps are
 * handled by separate listener classes that receive this adapter. The setters only swap
 * references, and rows show new data once they are bound again.
 */
package app.article.adapter;

import com.veldato.module.common.Model.ChannelContentType;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import app.article.util.ImageUrlHelper;
import app.common.widget.GridPagerAdapter;
import app.util.GlideImageLoader;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed whole to the nested article adapter. A null value drops the article row from the
     * count, while an empty list still keeps it.
     */
    public List<Article> articles;
    public Fragment fragment;
    public final int BANNER_TYPE = 0;//轮播banner布局
    public final int TOP_GRID_TYPE = 1;//九宫格及TOP文章的布局
    public final int ARTICLE = 2;//普通文章布局,根据判断选择加载的布局
    public final int SPECIAL_TYPE = 3;//专题
    /**
     * Source of banners and special topics. getItemCount and getItemViewType both read it, so it
     * must be non-null whenever the list is laid out.
     */
    public HomeData homeData;
    public Context context;
    /**
     * Current channel, whose content type and templates choose the banner and special layouts.
     * Binding those rows requires it to be non-null.
     */
    public ChannelItem channel;
    /**
     * Channels shown in the grid row. More than eight switches it from a fixed grid to a paged
     * grid.
     */
    public List<ChannelItem> topChannels;
    /**
     * Its size decides whether the three fixed channel images are shown, so it must be non-null
     * when the grid row is bound.
     */
    public List<ChannelItem> channelList;

    public HomeAdapter(List<Article> articles, Fragment fragment, HomeData homeData, Context context, List<ChannelItem> channelList,
            List<ChannelItem> topChannels, ChannelItem channel) {
        this.articles = articles;
        this.fragment = fragment;
        this.homeData = homeData;
        this.context = context;
        this.topChannels = topChannels;
        this.channel = channel;
        this.channelList = channelList;
    }

    /**
     * Static accessor that lets the listener classes reach the adapter's context.
     */
    public static Context getContext(HomeAdapter homeAdapter) {
        return homeAdapter.context;
    }

    public void setChannel(ChannelItem item) {
        channel = item;
    }

    /**
     * Shows a popup from the pop_up_dilog layout, and its OK view dismisses the dialog through
     * DismissDialogClickListener. The context must be an Activity, because the sizing step below
     * casts it.
     */
    public void showPopupDialog() {
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.pop_up_dilog, null);
        //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialog_view);
        TextView tv_ok = dialog_view.findViewById(R.id.btn_ok);
        builder.create();
        AlertDialog dialog = builder.show();
        // A tap outside doesn't close the dialog, which leaves the OK view to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        tv_ok.setOnClickListener(new DismissDialogClickListener(this, dialog));

        DisplayMetrics dm = new DisplayMetrics();
        //getWindow方法只有Activity中才有
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The dialog is sized after it is shown, to 80% of the screen width with content height.
        // On a screen 1080 pixels wide that is (int)(0.8 * 1080) = 864 pixels.
        dialog.getWindow().setLayout((int) (0.8 * screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemCount() {
        // Counts one row for a non-empty banner list, one for a non-empty special list, one
        // whenever articles is non-null (even if empty), and the grid row, which is always
        // present. For example, 3 banners, no specials and a non-null articles list give 1 + 0 + 1
        // + 1 = 3 rows.
        int bannerSize = 0;
        if (homeData.getBanner_list() != null && homeData.getBanner_list().size() > 0) {
            bannerSize += 1;
        }
        if (homeData.getSpecial_list() != null && homeData.getSpecial_list().size() > 0) {
            bannerSize += 1;
        }
        if (articles != null) {
            bannerSize += 1;
        }
        return bannerSize + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps positions to types in the order banner, grid, special, articles, skipping the parts
        // that are absent. With 3 banners and 2 specials, positions 0 to 3 are BANNER, TOP_GRID,
        // SPECIAL, ARTICLE. With no banners and no specials the rows are TOP_GRID then ARTICLE.
        // Every position past 2 is ARTICLE.
        if (position == 0) {
            if (homeData.getBanner_list() == null || homeData.getBanner_list().size() <= 0) {
                return TOP_GRID_TYPE;//九宫格类型
            } else {
                return BANNER_TYPE;
            }
        } else if (position == 1) {
            //第二数据
            if (homeData.getBanner_list() == null || homeData.getBanner_list().size() <= 0) {
                //判断如果专题不为空
                if (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() <= 0) {
                    return ARTICLE;
                } else {
                    return SPECIAL_TYPE;
                }
            } else {
                return TOP_GRID_TYPE;//新奇事类型
            }
        } else if (position == 2) {
            // With banners present, position 2 is SPECIAL_TYPE whenever the special list is
            // non-empty, whether or not channelList is empty.
            if (homeData.getBanner_list() == null || homeData.getBanner_list().size() <= 0) {
                // Without banners, any special row already sits at position 1, so position 2 can
                // only be the article list.
                return ARTICLE;
            } else {
                if (channelList == null || channelList.size() <= 0) {
                    return (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() <= 0) ? ARTICLE : SPECIAL_TYPE;
                } else {
                    if (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() <= 0) {
                        return ARTICLE;
                    } else {
                        return SPECIAL_TYPE;
                    }
                }

            }
        } else {
            return ARTICLE;
        }
    }

    /**
     * Only stores the reference. The nested article adapter is rebuilt from it the next time the
     * article row is bound.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    public void setTopChannels(List<ChannelItem> topChannels) {
        this.topChannels = topChannels;
    }

    public void setChannelList(List<ChannelItem> channelList) {

        this.channelList = channelList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the view type.
        if (holder instanceof BannerViewHolder) {

            List<Banner> banners = homeData.getBanner_list();
            List<String> images = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            // Builds two lists side by side, one image and one title per banner in the same order,
            // with each image URL sized to 880 by 440 through ImageUrlHelper.
            for (Banner b : banners
            ) {
                String image = ImageUrlHelper.getSizedImageUrl(context, b.getChart_head_url(), 880, 440);
                images.add(image);
                texts.add(b.getChart_name());
            }
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            // Only article-type channels whose chat template id equals "62" use the AutoViewPager.
            // Every other case, including a null template, goes to bindBanner.
            if (channel.getContent_type() == ChannelContentType.ARTICLE) {//图文
                if (channel.getTemplateid_chat() != null) {
                    if (channel.getTemplateid_chat().equals("62")) {
                        bannerHolder.banner.setVisibility(View.GONE);
                        bannerHolder.autoPager.setVisibility(View.VISIBLE);
                        bannerHolder.autoPager.setClickData(banners);
                        bannerHolder.autoPager.setImagesAndTitles(images, texts);
                    } else {
                        bindBanner(banners, images, texts, bannerHolder);
                    }
                } else {
                    bindBanner(banners, images, texts, bannerHolder);
                }
            } else {
                bindBanner(banners, images, texts, bannerHolder);
            }

        } else if (holder instanceof TopViewHolder) {

            TopViewHolder topHolder = (TopViewHolder) holder;
            // Listeners are attached on every bind, and each one receives this adapter.
            topHolder.first.setOnClickListener(new FirstChannelClickListener(this));
            topHolder.second.setOnClickListener(new SecondChannelClickListener(this));
            topHolder.thirdImage.setOnClickListener(new ThirdChannelClickListener(this));
            // The three fixed channel images show only when channelList has at least three
            // entries. This line reads channelList's size, so the list must be non-null here.
            if (channelList.size() >= 3) {
                topHolder.first.setVisibility(View.VISIBLE);
                topHolder.second.setVisibility(View.VISIBLE);
                topHolder.thirdImage.setVisibility(View.VISIBLE);
            } else {
                topHolder.first.setVisibility(View.GONE);
                topHolder.second.setVisibility(View.GONE);
                topHolder.thirdImage.setVisibility(View.GONE);
            }
            // With no top channels the method returns before any grid setup. The article title is
            // shown only if articles is non-null and non-empty.
            if (topChannels == null || topChannels.size() == 0) {
                if (articles != null && articles.size() > 0) {
                    topHolder.article_title.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Up to eight top channels fit a plain four-column grid of at most two rows; nine or
            // more use the paged grid with an indicator. This branch also forces the three fixed
            // images visible, overriding the channelList check above.
            if (topChannels.size() <= 8) {
                topHolder.gridPager.setVisibility(View.GONE);
                topHolder.indicator.setVisibility(View.GONE);
                topHolder.channelRecycler.setVisibility(View.VISIBLE);
                topHolder.channelRecycler.setLayoutManager(new GridLayoutManager(context, 4));
                topHolder.channelRecycler.setAdapter(new ChannelAdapter(topChannels, context));
                topHolder.toplayout.setVisibility(View.VISIBLE);
                topHolder.first.setVisibility(View.VISIBLE);
                topHolder.second.setVisibility(View.VISIBLE);
                topHolder.thirdImage.setVisibility(View.VISIBLE);

            } else {

                topHolder.gridPager.setVisibility(View.VISIBLE);
                topHolder.indicator.setVisibility(View.VISIBLE);
                topHolder.channelRecycler.setVisibility(View.GONE);
                // The paged grid uses ChannelAvatarAdapter with the item_channel6 layout, and item
                // taps go to ChannelItemClickListener2.
                GridPagerAdapter<ChannelItem> adapter = new ChannelAvatarAdapter(context, R.layout.item_channel6, topChannels);

                adapter.setOnItemClickListener(new ChannelItemClickListener2(this));
                topHolder.gridPager.setGVPAdapter(adapter);
                CommonNavigator commonNavigator = new CommonNavigator(context);
                // The circle indicator is bound to the grid pager through ViewPagerHelper so the
                // dots follow the page. The pager is then refreshed once its adapter is set.
                CircleIndicatorAdapter circleIndicatorAdapter = new CircleIndicatorAdapter(this, topHolder);

                commonNavigator.setAdapter(circleIndicatorAdapter);
                topHolder.indicator.setNavigator(commonNavigator);
                net.lucode.hackware.magicindicator.ViewPagerHelper.bind(topHolder.indicator, topHolder.gridPager);
                topHolder.gridPager.notifyDataSetChanged();
            }

        } else if (holder instanceof ArticleListViewHolder) {

            ArticleListViewHolder articleListViewHolder = (ArticleListViewHolder) holder;
            // A new layout manager and CommunityArticleAdapter are built on each bind, so the
            // nested list always uses the current articles reference and channel.
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            articleListViewHolder.articleRecycler.setLayoutManager(mLayoutManager);
            CommunityArticleAdapter articleAdapter = new CommunityArticleAdapter(articles, context, channel);
            articleListViewHolder.articleRecycler.setAdapter(articleAdapter);

        } else if (holder instanceof SpecialViewHolder) {
            SpecialViewHolder specialViewHolder = (SpecialViewHolder) holder;
            // A null special template falls through to the list branch.
            if (channel.getTemplateid_special() != null && channel.getTemplateid_special().equals(TopicTemplate.FIXPOSITONSLIDELEFT)) {
                // The rotating carousel needs a non-empty special list. With an empty or null list
                // the holder is left unchanged.
                if (homeData.getSpecial_list() == null || homeData.getSpecial_list().size() == 0) {
                    return;
                }
                int itemSize = homeData.getSpecial_list().size();
                specialViewHolder.rotateRecycler.setVisibility(View.VISIBLE);
                specialViewHolder.specialRecycler.setVisibility(View.GONE);
                SpecialTopicAdapter specialTopicAdapter = new SpecialTopicAdapter(context, homeData.getSpecial_list());
                ViewPagerLayoutManager manager = new RotateLayoutManager(context, 1, ViewPagerLayoutManager.HORIZONTAL);
                specialViewHolder.rotateRecycler.setLayoutManager(manager);
                specialViewHolder.rotateRecycler.setAdapter(specialTopicAdapter);
                // With two or more topics the carousel loops and plays by itself. A single topic
                // stays still: one item gives setInfinite(false) and pause().
                if (itemSize > 1) {
                    manager.setInfinite(true);
                    specialViewHolder.rotateRecycler.start();
                } else {
                    manager.setInfinite(false);
                    specialViewHolder.rotateRecycler.pause();
                }
            } else {
                // The vertical list path needs only a non-null special list, and it passes the
                // channel's special template id to SpecialTopicAdapter2.
                if (homeData.getSpecial_list() != null) {
                    specialViewHolder.specialRecycler.setVisibility(View.VISIBLE);
                    specialViewHolder.rotateRecycler.setVisibility(View.GONE);
                    final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    specialViewHolder.specialRecycler.setLayoutManager(mLayoutManager);
                    SpecialTopicAdapter2 specialTopicAdapter = new SpecialTopicAdapter2(homeData.getSpecial_list(), context, channel.getTemplateid_special());
                    specialViewHolder.specialRecycler.setAdapter(specialTopicAdapter);
                }
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type to its layout, and any type not listed falls back to the article
        // list row.
        if (viewType == BANNER_TYPE) {
            return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
        } else if (viewType == TOP_GRID_TYPE) {
            return new TopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_renqi, parent, false));
        } else if (viewType == ARTICLE) {
            return new ArticleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multile_article, parent, false));
        } else if (viewType == SPECIAL_TYPE) {
            return new SpecialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special, parent, false));
        } else {
            return new ArticleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multile_article, parent, false));
        }

    }


    /**
     * Holds both banner widgets, and binding shows one and hides the other.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public com.youth.banner.Banner banner;
        public AutoViewPager autoPager;

        public BannerViewHolder(@NonNull View v) {
            super(v);
            banner = v.findViewById(R.id.banner_rec);
            autoPager = v.findViewById(R.id.autoPager);
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        //九宫格
        public GridViewPager gridPager;
        public MagicIndicator indicator;
        public LinearLayout toplayout;
        public ImageView first;
        public ImageView second;
        public ImageView thirdImage;
        //新奇事
        public RecyclerView channelRecycler;
        public View divider;
        public ImageView article_title;


        public TopViewHolder(@NonNull View v) {
            super(v);
            first = v.findViewById(R.id.channel_one);
            second = v.findViewById(R.id.channel_two);
            thirdImage = v.findViewById(R.id.channel_three);
            gridPager = v.findViewById(R.id.subchannel_gridViewPager);
            indicator = v.findViewById(R.id.indicator);
            toplayout = v.findViewById(R.id.toplayout);
            channelRecycler = v.findViewById(R.id.channelRecycler);
            divider = v.findViewById(R.id.v_divider);
            article_title=v.findViewById(R.id.article_title);
        }
    }

    class ArticleListViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView articleRecycler;

        public ArticleListViewHolder(@NonNull View v) {
            super(v);
            articleRecycler = v.findViewById(R.id.articleListRecycler);
        }
    }

    /**
     * Holds the rotating carousel and the vertical list. Binding with data shows one and hides the
     * other.
     */
    class SpecialViewHolder extends RecyclerView.ViewHolder {
        public AutoPlayRecyclerView rotateRecycler;
        public RecyclerView specialRecycler;

        public SpecialViewHolder(@NonNull View v) {
            super(v);
            specialRecycler = v.findViewById(R.id.specialRecycler);
            rotateRecycler = v.findViewById(R.id.rotateRecycler);
        }
    }

    /**
     * Only stores the reference, but the row count and row types are read from it on the next
     * layout.
     */
    public void setHomeData(HomeData ht) {
        this.homeData = ht;
    }

    /**
     * Shows the youth banner, hides the AutoViewPager and configures the banner. It sets the Glide
     * loader, the image and title lists, 3000 ms between slides and autoplay, then starts it.
     */
    public final void bindBanner(List<Banner> banners, List<String> images, List<String> texts, BannerViewHolder bannerHolder) {
        bannerHolder.banner.setVisibility(View.VISIBLE);
        bannerHolder.autoPager.setVisibility(View.GONE);
        bannerHolder.banner.setBannerStyle(5);
        bannerHolder.banner.setImageLoader(new GlideImageLoader());
        bannerHolder.banner.setImages(images);
        bannerHolder.banner.setDelayTime(3000);

        bannerHolder.banner.isAutoPlay(true);
        bannerHolder.banner.setBannerTitles(texts);

        // The click listener receives the same banner list whose order matches the image list, so
        // a tapped index refers to the right banner.
        bannerHolder.banner.setIndicatorGravity(7).start();
        bannerHolder.banner.setOnBannerListener(new BannerClickListener(this, banners));
    }
}
