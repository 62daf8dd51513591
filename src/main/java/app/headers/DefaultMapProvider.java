/*
 * MapProvider that returns a new, empty, mutable HashMap for every url.
 */
package app.headers;

import java.util.HashMap;
import java.util.Map;

public class DefaultMapProvider implements MapProvider {

    @Override
    public Map<String, String> headersFor(String url) {
        return new HashMap<>();
    }
}
