// Stand-in for MagicIndicator's PositionData (not the real library): the bounds of one tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Has no mContent* text bounds, unlike MagicIndicator's PositionData.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
