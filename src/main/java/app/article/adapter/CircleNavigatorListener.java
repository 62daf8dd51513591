/*
 * Moves the holder's grid pager to the page whose dot was tapped, using the tapped circle's index
 * as the page index.
 */
package app.article.adapter;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class CircleNavigatorListener implements CircleNavigator.OnCircleClickListener {
    public final ChannelIndicatorAdapter indicatorAdapter;

    public CircleNavigatorListener(ChannelIndicatorAdapter indicatorAdapter) {
        this.indicatorAdapter = indicatorAdapter;
    }

    @Override
    public void onClick(int index) {
        indicatorAdapter.holder.gridPager.setCurrentItem(index);
    }
                    }
