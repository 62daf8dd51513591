/*
 * Keeps the carousel's marker icons and the fragment's selected page in step as the carousel
 * scrolls. When the scroll state becomes 1 it hides the marker on the current page. On selection
 * it shows the marker on the new page. It then records and selects that page if it differs.
 */
package app.home.callbacks;

import com.veldato.nanming.R;
import android.view.View;

import com.veldato.nanming.fragment.MediaConvergenceChannelFragment;
import com.veldato.nanming.widget.auto2carouseweiget.ViewPagerLayoutManager;

public final class ViewPagerPageListener implements ViewPagerLayoutManager.OnPageChangeListener {
    public final MediaConvergenceChannelFragment fragment;

    @Override
    public void onPageScrollStateChanged(int state) {
        View castView;
        // Only state 1 is handled; the current page's marker is hidden while in it.
        if (state == 1) {
            // getPager still holds the previous page here, so the marker goes off on the page
            // being left.
            castView = fragment.getCarouselLayoutManager().findViewByPosition(fragment.getPager());
            if (castView != null) {
                castView = castView.findViewById(R.id.imageView5);
                if (castView != null) {
                    castView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A position with no laid-out view is skipped, and its marker is not shown.
        View castView = fragment.getCarouselLayoutManager().findViewByPosition(position);
        if (castView != null) {
            castView = castView.findViewById(R.id.imageView5);
            if (castView != null) {
                castView.setVisibility(View.VISIBLE);
            }
        }
        // Skipping an unchanged position avoids selecting the same page twice.
        if (position != fragment.getPager()) {
            // setPager runs before selectPager, so code that reads getPager during selection sees
            // the new page.
            fragment.setPager(position);
            fragment.selectPager(position);
        }
    }

    public ViewPagerPageListener(MediaConvergenceChannelFragment fragment) {
        this.fragment = fragment;
    }
}
