/*
 * Immutable pair of an enabled flag and the InstantAppState known at that time, which may be null.
 */
package analytics;

public final class SessionPropertyState {
    public final boolean enabled;
    public final InstantAppState state;

    public SessionPropertyState(boolean enabled, InstantAppState instantAppState) {
        this.enabled = enabled;
        this.state = instantAppState;
    }
}
