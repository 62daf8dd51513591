package app.ui.listener;

import com.veldato.module.common.Model.SubListBean;

import g.c.a.a_2;
import g.c.b.h_2;

import java.util.ArrayList;

public final class SubscribeListFactory extends h_2<ArrayList<SubListBean>> implements a_2<ArrayList<SubListBean>> {
    public static final SubscribeListFactory INSTANCE = new SubscribeListFactory();

    public SubscribeListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }
}
