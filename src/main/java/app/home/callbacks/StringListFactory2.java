/*
 * Stateless Kotlin zero-argument function that gives a new empty ArrayList<String> on each
 * invoke(), exposed as one shared INSTANCE; super(0) sets arity zero.
 */
package app.home.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class StringListFactory2 extends Lambda<ArrayList<String>> implements Function0<ArrayList<String>> {
    public static final StringListFactory2 INSTANCE = new StringListFactory2();

    public StringListFactory2() {
        super(0);
    }

    @Override
    public final ArrayList<String> invoke() {
        return new ArrayList();
    }
}
