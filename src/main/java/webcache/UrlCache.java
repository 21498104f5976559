package webcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each URL the WebView requested, with whether it was blocked.
 */
public final class UrlCache {

    public static final Map<String, Boolean> cache = new ConcurrentHashMap<>();
}
