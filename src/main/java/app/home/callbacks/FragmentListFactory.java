/*
 * A zero-argument function that returns a new, empty list of support fragments on every call. The
 * shared INSTANCE keeps no state.
 */
package app.home.callbacks;

import android.support.v4.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FragmentListFactory extends Lambda<ArrayList<Fragment>> implements Function0<ArrayList<Fragment>> {
    public static final FragmentListFactory INSTANCE = new FragmentListFactory();

    public FragmentListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<Fragment> invoke() {
        return new ArrayList<>();
    }
}
