package app.ui.listener;

import com.veldato.nanming.activity.MyMediaSubscribeActivity;

import g.c.a.a_2;
import g.c.b.h_2;

public final class SubscribeAdapterProvider extends h_2<SubListAdapter> implements a_2<SubListAdapter> {
    public final MyMediaSubscribeActivity owner;

    public SubscribeAdapterProvider(MyMediaSubscribeActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final SubListAdapter invoke() {
        return new SubListAdapter(owner, true);
    }
}
