/*
 * Same behavior as SubscribeListFactory: its INSTANCE returns a fresh, empty ArrayList of
 * SubListBean on every invoke, so callers never share state through it.
 */
package app.ui.listener;

import com.veldato.module.common.Model.SubListBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SubscribeListProvider extends Lambda<ArrayList<SubListBean>> implements Function0<ArrayList<SubListBean>> {
    public static final SubscribeListProvider INSTANCE = new SubscribeListProvider();

    public SubscribeListProvider() {
        super(0);
    }

    @Override
    public final ArrayList<SubListBean> invoke() {
        return new ArrayList<>();
    }
}
