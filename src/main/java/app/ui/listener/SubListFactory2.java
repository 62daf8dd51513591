package app.ui.listener;

import com.veldato.module.common.Model.SubListBean;

import g.c.a.a_2;
import g.c.b.h_2;

import java.util.ArrayList;

/**
 * Supplies a fresh empty list each time it is invoked, and is shared through INSTANCE.
 */
public final class SubListFactory2 extends h_2<ArrayList<SubListBean>> implements a_2<ArrayList<SubListBean>>{
    public static final SubListFactory2 INSTANCE = new SubListFactory2();
    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }

    public SubListFactory2() {
        // Passes zero to the superclass, matching an invoke that takes no arguments.
        super(0);
    }
}
