package app.home.callbacks;

import com.veldato.module.common.Model.SubListBean;

import g.c.a.Function0;

import g.c.b.Lambda;

import java.util.ArrayList;

/**
 * Shared stateless factory; each invoke returns a new, empty, mutable list.
 */
public final class SubListBeanListFactory extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
    public static final SubListBeanListFactory INSTANCE = new SubListBeanListFactory();

    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }

    public SubListBeanListFactory() {
        super(0);
    }

}
