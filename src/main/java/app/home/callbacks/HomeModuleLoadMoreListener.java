package app.home.callbacks;

import c.o.a.b.g.a_2;

import com.veldato.nanming.fragment.HomeModuleChannelFragment;

/**
 * Load-more handler that hands paging to the fragment; the layout argument is unused.
 */
public class HomeModuleLoadMoreListener implements a_2 {
    public HomeModuleLoadMoreListener(HomeModuleChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.loadMore();
    }

    public final HomeModuleChannelFragment fragment;

}
