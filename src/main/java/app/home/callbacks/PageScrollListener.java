/*
 * Keeps the carousel's indicator dot and the fragment's current pager index in step. When the
 * scroll state becomes 1, it hides the dot on the current page. When a page is selected, it shows
 * the dot there and, if the index changed, stores the new index and loads that page.
 */
package app.home.callbacks;

import android.view.View;

import com.veldato.nanming.R;
import com.veldato.nanming.fragment.MediaConvergenceFragment;
import com.veldato.nanming.widget.auto2carouseweiget.ViewPagerLayoutManager;

public final class PageScrollListener implements ViewPagerLayoutManager.OnPageChangeListener {
    public final MediaConvergenceFragment fragment;

    public PageScrollListener(MediaConvergenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Hide the current page's indicator for scroll state 1
        if (state == 1) {
            // findViewByPosition returns null for a page that is not laid out, so both lookups are
            // null-checked. In that case no dot is hidden.
            View view = fragment.getCarouselLayoutManager().findViewByPosition(fragment.getPager());
            if (view != null) {
                View view2 = view.findViewById(R.id.item_media_indicate_point);
                if (view2 != null) {
                    view2.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        View view = fragment.getCarouselLayoutManager().findViewByPosition(position);
        if (view != null) {
            View view2 = view.findViewById(R.id.item_media_indicate_point);
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        }
        // Reselecting the current page only shows the dot. For example, with pager 2, position 2
        // does nothing more, while position 3 sets the pager to 3 and loads page 3.
        if (position != fragment.getPager()) {
            fragment.setPager(position);
            fragment.loadPager(position);
        }
    }
}
