/*
 * Specialises p_2 to ActivityEvent values and gives it the name "EventBus".
 */
package analytics;

/**
 * Publishes activity events to its subscribers and runs their tasks in order.
 */
public final class EventBus extends com.flurry.sdk.p_2<ActivityEvent> {
    public EventBus() {
        super("EventBus");
    }
}
