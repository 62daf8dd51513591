/*
 * Kotlin function object of arity 0, as passed to Lambda, that returns a new empty ArrayList of
 * SubListBean on every invoke. INSTANCE holds no state, so one shared copy serves all callers.
 */
package app.ui.listener;

import com.veldato.module.common.Model.SubListBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubListFactory2 extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>>{
    public static final SubListFactory2 INSTANCE = new SubListFactory2();
    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }

    public SubListFactory2() {
        super(0);
    }
}
