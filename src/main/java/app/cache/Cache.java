package app.cache;

import com.media.source.CacheEntry;

/**
 * Cache interface for retrieving and storing entries by url.
 */
public interface Cache {
    /**
     * Stores a response under its url.
     */
    void put(String url, CacheEntry response);
    /**
     * Returns the entry stored for the url.
     */
    CacheEntry get(String url);
    void release();
}
