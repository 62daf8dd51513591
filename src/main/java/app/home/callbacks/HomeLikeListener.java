package app.home.callbacks;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.veldato.nanming.fragment.HomeListLikeFragment;

/**
 * Only a first tab selection calls setSelectedTab; reselecting the current tab does nothing.
 */
public class HomeLikeListener implements OnTabSelectListener {
    private final HomeListLikeFragment fragment;

    public HomeLikeListener(HomeListLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(final int position) {
        fragment.setSelectedTab(position);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
