/*
 * Drives the page dots under the home channel grid, with one dot for each page of eight channels.
 * getCount works out the page count and keeps it in circleCount. getTitleView then uses that
 * stored count to build a CircleNavigator, installs it on the holder's indicator and binds that
 * indicator to the holder's grid pager.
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

public class ChannelIndicatorAdapter extends CommonNavigatorAdapter {
    public final HomeAdapter2 homeAdapter;
    public final HomeAdapter2.GridChannelHolder holder;
    /**
     * Written by getCount and read by getTitleView, so getCount has to run before any title view
     * is built.
     */
    public int circleCount;

    public ChannelIndicatorAdapter(HomeAdapter2 homeAdapter, HomeAdapter2.GridChannelHolder holder) {
        this.homeAdapter = homeAdapter;
        this.holder = holder;
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages: 17 channels give 17 / 8 = 2 with remainder 1, so 3 circles; 16
        // give exactly 2.
        circleCount = homeAdapter.channelItems.size() / 8;
        if (homeAdapter.channelItems.size() % 8 > 0) {
            circleCount = circleCount + 1;
        }
        return homeAdapter.channelItems == null ? 0 : circleCount;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);

        CircleNavigator indicator = new CircleNavigator(context);
                    indicator.setCircleCount(circleCount);
                    indicator.setCircleColor(Color.RED);
        indicator.setCircleClickListener(new CircleNavigatorListener(this));
        holder.indicator.setNavigator(indicator);
        ViewPagerHelper.bind(holder.indicator, holder.gridPager);
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator, so nothing is drawn for the selected title.
        return null;
    }
}
