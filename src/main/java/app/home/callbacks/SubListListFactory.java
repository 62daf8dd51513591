/*
 * Stateless Kotlin zero-argument function that hands out a new empty ArrayList<SubListBean> on
 * each invoke() call, reused through its INSTANCE.
 */
package app.home.callbacks;

import com.veldato.module.common.Model.SubListBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubListListFactory extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
    public static final SubListListFactory INSTANCE = new SubListListFactory();

    public SubListListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList();
    }
}
