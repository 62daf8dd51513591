/*
 * Supplies the page dots for HomeAdapter's top channel grid. getCount derives the page count from
 * topChannels and caches it in circleCount. getTitleView then builds a CircleNavigator with that
 * many dots, installs it on the holder's indicator and binds it to gridPager, so a dot tap turns
 * the grid.
 */
package app.article.adapter;

import android.content.Context;
import android.graphics.Color;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Page dots for the top channel grid of HomeAdapter, 8 channels per page; tapping a dot turns the
 * grid to that page.
 */
public class CircleIndicatorAdapter extends CommonNavigatorAdapter {
    public final HomeAdapter homeAdapter;
    public final HomeAdapter.TopViewHolder holder;
    public int circleCount;

    public CircleIndicatorAdapter(HomeAdapter homeAdapter, HomeAdapter.TopViewHolder holder) {
        this.homeAdapter = homeAdapter;
        this.holder = holder;
    }

    @Override
    public int getCount() {
        // No channel list means no pages.
        if (homeAdapter.topChannels == null) {
            return 0;
        }
        // Ceiling division by 8 channels per page: 17 channels give 2 + 1 = 3 pages, and 16 give
        // exactly 2.
        circleCount = homeAdapter.topChannels.size() / 8;
        if (homeAdapter.topChannels.size() % 8 > 0) {
            circleCount = circleCount + 1;
        }
        return circleCount;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        CircleNavigator indicator = new CircleNavigator(context);
        indicator.setCircleCount(circleCount);
        indicator.setCircleColor(Color.RED);
        indicator.setCircleClickListener(position -> holder.gridPager.setCurrentItem(position));
        holder.indicator.setNavigator(indicator);
        ViewPagerHelper.bind(holder.indicator, holder.gridPager);
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The dots already mark the current page, so no separate indicator is drawn.
        return null;
    }
}
