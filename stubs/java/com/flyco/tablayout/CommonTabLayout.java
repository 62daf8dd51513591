// Stand-in for FlycoTabLayout's CommonTabLayout (not the real library). The app only reaches it
// through its copies of the library's tab-click listener (ui.tabs.listeners), which read the
// current tab and the listener; this stand-in keeps that state and shows no tabs of its own.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class CommonTabLayout extends FrameLayout {

    public int mCurrentTab;
    public OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
    }
}
