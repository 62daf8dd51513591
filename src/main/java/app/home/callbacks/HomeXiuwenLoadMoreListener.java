package app.home.callbacks;

import c.o.a.b.g.a_2;

import com.veldato.nanming.fragment.HomeXiuwenFragment;

/**
 * Load-more delegates to the fragment; the refresh layout argument is unused.
 */
public class HomeXiuwenLoadMoreListener implements a_2 {
    public HomeXiuwenLoadMoreListener(HomeXiuwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.loadMore();
    }

    public final HomeXiuwenFragment fragment;

}
