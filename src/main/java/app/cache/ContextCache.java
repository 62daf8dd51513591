package app.cache;

import android.content.Context;

import com.media.source.CacheEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps entries by URL for as long as the given context's process lives, until released.
 */
public class ContextCache implements Cache {

    public final Context context;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public ContextCache(Context context) {
        // Holds the application context, so the cache does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public synchronized void put(String url, CacheEntry response) {
        // A later put for the same url replaces the earlier entry. All methods are synchronized,
        // so threads can share one cache.
        entries.put(url, response);
    }

    @Override
    public synchronized CacheEntry get(String url) {
        // Gives null when the url was never put, or after release.
        return entries.get(url);
    }

    @Override
    public synchronized void release() {
        entries.clear();
    }
}
