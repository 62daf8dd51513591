/*
 * Builds the tab strip for an interactive-tab fragment through MagicIndicator's
 * CommonNavigatorAdapter. The tab count and each tab's text come from the fragment's titles array,
 * and its tabMaxWidth sets the horizontal padding. Each title view fades between grey and red as
 * it is selected, and gets a click listener that carries its index. A fixed-width red line marks
 * the selected tab.
 */
package app.home.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import app.util.DensityUtils;

import com.veldato.nanming.fragment.InteractiveTabFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class InteractiveTabAdapter extends CommonNavigatorAdapter {

    public final InteractiveTabFragment fragment;

    public InteractiveTabAdapter(InteractiveTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null titles array gives zero tabs, so getTitleView is not asked for any index.
        return fragment.titles == null ? 0 : fragment.titles.length;
    }

    // Builds the title view for the tab at the given index
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView =
                new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#F5231F"));
        // index is below getCount, so it is in range of titles.
        colorTransitionPagerTitleView.setText(fragment.titles[index]);
        // tabMaxWidth pads the left and right sides equally; top and bottom stay 0.
        colorTransitionPagerTitleView.setPadding(fragment.tabMaxWidth, 0, fragment.tabMaxWidth, 0);
        // The listener gets the adapter and this tab's index, so a tap can be tied back to its
        // position.
        colorTransitionPagerTitleView.setOnClickListener(new InteractiveTabClick(this, index));
        return colorTransitionPagerTitleView;
    }

    // Builds the line indicator under the selected tab
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY uses the line width set below rather than the title's width.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Same red as the selected title colour, so the line and the text match.
        linePagerIndicator.setColors(Color.parseColor("#F5231F"));
        linePagerIndicator.setLineWidth(DensityUtils.dpToPx(16));
        return linePagerIndicator;
    }
}
