// Stand-in for MagicIndicator's IPagerIndicator (not the real library): the mark a CommonNavigator
// draws under its selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Has no onPageScrolled, unlike MagicIndicator, so indicators get no scroll offsets.
 */
public interface IPagerIndicator {

    void onPageSelected(int position);

    /** The bounds of every tab, in the navigator's content coordinates, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
