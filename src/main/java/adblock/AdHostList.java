package adblock;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad-serving hosts that the WebView blocks, filled by {@link HostsLoaderTask}.
 */
public final class AdHostList {

    public static final Set<String> hosts = ConcurrentHashMap.newKeySet();

    /** Whether the host, or a domain it sits under, is an ad host. */
    public static boolean isAdHost(String host) {
        for (String domain = host; ; domain = domain.substring(domain.indexOf('.') + 1)) {
            if (hosts.contains(domain)) {
                return true;
            }
            if (domain.indexOf('.') < 0) {
                return false;
            }
        }
    }
}
