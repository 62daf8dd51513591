/*
 * Collects query parameters that RequestUtils.getRequest copies into the request URL.
 */
package com.veldato.module.common.net.request;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Query parameters of a GET request.
 */
public class RequestParams {

    public final ConcurrentHashMap<String, String> urlParams = new ConcurrentHashMap<>();

    public void put(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so such pairs are dropped here; a
        // repeated key keeps its last value.
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }
}
