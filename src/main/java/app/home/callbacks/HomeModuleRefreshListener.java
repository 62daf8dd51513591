package app.home.callbacks;

import com.veldato.nanming.fragment.HomeModuleChannelFragment;

/**
 * Pull-to-refresh handler; the layout argument is ignored and the fragment reloads itself.
 */
public class HomeModuleRefreshListener implements c.o.a.b.g.c_2 {
    public HomeModuleRefreshListener(HomeModuleChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.o.a.b.a.h_2 refreshLayout) {
        this.fragment.refresh();
    }

    public final HomeModuleChannelFragment fragment;

}
