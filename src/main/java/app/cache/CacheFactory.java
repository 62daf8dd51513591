/*
 * Static factories that return either a no-op Cache or a ContextCache built around a Context.
 */
package app.cache;

import android.content.Context;

public class CacheFactory {

    public static Cache createNull() {
        return new NullCache();
    }

    public static Cache create(Context context) {
        return new ContextCache(context);
    }

}
