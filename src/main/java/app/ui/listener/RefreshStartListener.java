package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.c_2;

public final class RefreshStartListener implements c_2 {
    public static final RefreshStartListener INSTANCE = new RefreshStartListener();

    public RefreshStartListener() {
    }

    @Override
    public final void a(h_2 refreshLayout) {
        refreshLayout.cb();
    }
}
