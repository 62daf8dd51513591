/*
 * Supplies a String-to-String map for a given url string.
 */
package app.headers;

import java.util.Map;

public interface MapProvider {
    Map<String,String> headersFor(String url);
}
