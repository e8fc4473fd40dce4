/*
 * A static volatile slot: the latest setOrientation value is visible to all threads, and it starts
 * at 0.
 */
package analytics;

/**
 * The last screen orientation reported by an activity event.
 */
public final class OrientationState {
    public static volatile int orientation;

    public static void setOrientation(int value) {
        orientation = value;
    }
}
