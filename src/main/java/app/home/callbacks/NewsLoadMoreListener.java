package app.home.callbacks;

import c.o.a.b.g.a_2;

import com.veldato.nanming.fragment.NewsFragment;

/**
 * Load-more callback for NewsFragment; it delegates to loadMore.
 */
public class NewsLoadMoreListener implements a_2 {

    public NewsLoadMoreListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.loadMore();
    }

    public final NewsFragment fragment;

}
