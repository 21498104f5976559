package common;

/**
 * Network states: 1 = online, 0 = offline.
 */
public final class NetworkState {

    public static final int NTC_ONLINE = 1;
}
