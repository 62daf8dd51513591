package ui.tabs.listeners;

import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override public void onClick(View v) {
        // The position comes from the view's index in its container, not from a tag.
        int position = SlidingTabLayout.a(tabLayout).indexOfChild(v);
        // A view that is not a child gives -1 and the click is ignored.
        if (position != -1) {
            if (SlidingTabLayout.b(tabLayout).getCurrentItem() != position) {
                // When this flag is set, the pager jumps without the scroll animation.
                if (SlidingTabLayout.c(tabLayout)) {
                    SlidingTabLayout.b(tabLayout).setCurrentItem(position, false);
                } else {
                    SlidingTabLayout.b(tabLayout).setCurrentItem(position);
                }
                // The listener is told only after the pager item has been changed.
                if (SlidingTabLayout.d(tabLayout) != null) {
                    SlidingTabLayout.d(tabLayout).onTabSelect(position);
                }
            } else {
                if (SlidingTabLayout.d(tabLayout) != null) {
                    SlidingTabLayout.d(tabLayout).onTabReselect(position);
                }
            }
        }
    }
}
