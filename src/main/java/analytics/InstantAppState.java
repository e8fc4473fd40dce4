/*
 * Immutable pair of an enabled flag and an activity name that may be null.
 */
package analytics;

public final class InstantAppState {
    public final String activityName;
    public final boolean enabled;

    public InstantAppState(boolean enabled, String str) {
        this.enabled = enabled;
        this.activityName = str;
    }
}
