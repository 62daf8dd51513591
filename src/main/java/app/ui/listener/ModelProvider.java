package app.ui.listener;

import app.channel.presenter.SubscribePresenter2;

import g.c.a.a_2;
import g.c.b.h_2;

public final class ModelProvider extends h_2<SubscribePresenter2> implements a_2<SubscribePresenter2> {
    public static final ModelProvider INSTANCE = new ModelProvider();

    public ModelProvider() {
        super(0);
    }

    @Override
    public final SubscribePresenter2 invoke() {
        return new SubscribePresenter2();
    }
}
