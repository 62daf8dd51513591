/*
 * Cache that stores nothing: put and release do nothing, and get always returns null.
 */
package app.cache;

import com.media.source.CacheEntry;

public class NullCache implements Cache {

    @Override
    public void put(String url, CacheEntry response) {

    }

    @Override
    public CacheEntry get(String url) {
        return null;
    }

    @Override
    public void release() {

    }
}
