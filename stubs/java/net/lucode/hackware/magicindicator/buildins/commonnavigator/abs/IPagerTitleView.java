// Stand-in for MagicIndicator's IPagerTitleView (not the real library): one tab of a
// CommonNavigator, told when its page becomes selected or stops being selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Has no onEnter or onLeave, unlike MagicIndicator.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
