package com.media.source;

/**
 * A cached response kept under its URL.
 */
public class CacheEntry {
}
