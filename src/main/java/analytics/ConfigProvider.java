/*
 * getInstance is synchronized, so concurrent first calls still create exactly one shared instance.
 * Its NetworkState flag is volatile, so a connection change written on one thread is seen by
 * readers on another.
 */
package analytics;

/**
 * Process-wide configuration, including whether the network is connected.
 */
public final class ConfigProvider {
    private static ConfigProvider instance;
    public final NetworkState networkState = new NetworkState();

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }

    public static final class NetworkState {
        public volatile boolean connected;
    }
}
