package ui.tabs.listeners;

import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;

public class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout tabLayout;

    public SegmentTabClickListener(SegmentTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * The tab view's tag must hold its Integer position, or the cast fails.
     */
    @Override public void onClick(View v) {
        int position = (int) v.getTag();
        // Clicking the current tab only reports a reselect; the selection is not changed again.
        if (SegmentTabLayout.a(tabLayout) != position) {
            tabLayout.setCurrentTab(position);
            if (SegmentTabLayout.b(tabLayout) != null) {
                // The listener is fetched again on each use, and the null check allows tabs
                // without one.
                SegmentTabLayout.b(tabLayout).onTabSelect(position);
            }
        } else {
            if (SegmentTabLayout.b(tabLayout) != null) {
                SegmentTabLayout.b(tabLayout).onTabReselect(position);
            }
        }
    }
}
