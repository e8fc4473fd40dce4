/*
 * report is synchronized, so the last type and the count change together. The count grows on every
 * report, not once per distinct type.
 */
package analytics;

/**
 * Counts the orientation changes reported, by event type.
 */
public final class OrientationTracker {
    public static int lastEventType;
    public static int changes;

    public static synchronized void report(int eventType) {
        lastEventType = eventType;
        changes++;
    }
}
