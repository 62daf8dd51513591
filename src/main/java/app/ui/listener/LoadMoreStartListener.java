package app.ui.listener;

import c.o.a.b.a.h_2;
import c.o.a.b.g.a_2;

public final class LoadMoreStartListener implements a_2 {
    public static final LoadMoreStartListener INSTANCE = new LoadMoreStartListener();

    public LoadMoreStartListener() {
    }

    @Override
    public final void b(h_2 it) {
        it.G();
    }
}
