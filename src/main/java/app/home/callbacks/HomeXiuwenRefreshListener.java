package app.home.callbacks;

import com.veldato.nanming.fragment.HomeXiuwenFragment;

/**
 * Pull-to-refresh delegates straight to the fragment's refresh.
 */
public class HomeXiuwenRefreshListener implements c.o.a.b.g.c_2 {
    public HomeXiuwenRefreshListener(HomeXiuwenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.refresh();
    }

    public final HomeXiuwenFragment fragment;

}
