/*
 * Click listener for CommonTabLayout tabs that selects the clicked tab and notifies the layout's
 * listener.
 */
package ui.tabs.listeners;

import android.view.View;

import com.flyco.tablayout.CommonTabLayout;

public class CommonTabClickListener implements View.OnClickListener {
    public final CommonTabLayout tabLayout;

    public CommonTabClickListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override public void onClick(View v) {
        // The tab's tag must hold an Integer; a null tag throws on unboxing.
        int position = (int) v.getTag();
        if (tabLayout.mCurrentTab != position) {
            tabLayout.setCurrentTab(position);
            if (tabLayout.mListener != null) {
                tabLayout.mListener.onTabSelect(position);
            }
        } else {
            // Clicking the current tab reports a reselect and leaves the selection unchanged.
            if (tabLayout.mListener != null) {
                tabLayout.mListener.onTabReselect(position);
            }
        }
    }
}
