package app.home.callbacks;

import ui.tabs.model.OnTabSelectListener;

import com.veldato.nanming.fragment.HomeListLikeFragment;

/**
 * Only a first tab selection calls selectTabOf; reselecting the current tab does nothing.
 */
public class HomeLikeListener implements OnTabSelectListener {
    private final HomeListLikeFragment fragment;

    public HomeLikeListener(HomeListLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(final int position) {
        HomeListLikeFragment.selectTabOf(fragment, position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
