/*
 * Supplies an empty, mutable list of subscription beans on demand.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.SubListBean;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubListBeanListFactory extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final SubListBeanListFactory INSTANCE = new SubListBeanListFactory();

    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }

    public SubListBeanListFactory() {
        super(0);
    }

}
