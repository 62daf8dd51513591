package app.home.callbacks;

import com.veldato.nanming.fragment.NewsFragment;

/**
 * Pull-to-refresh for NewsFragment; it delegates to refresh.
 */
public class NewsRefreshListener implements c.o.a.b.g.c_2 {

    public NewsRefreshListener(NewsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.refresh();
    }

    public final NewsFragment fragment;

}
