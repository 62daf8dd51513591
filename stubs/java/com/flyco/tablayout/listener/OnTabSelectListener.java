// Stand-in for FlycoTabLayout's OnTabSelectListener (not the real library).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    /** Called instead of onTabSelect when the current tab is tapped again. */
    void onTabReselect(int position);
}
