/*
 * Captures the bus and the listener at construction. When the task runs, execute removes that
 * listener from bus.listeners.
 */
package analytics;

/**
 * Unsubscribes a listener from the bus, queued like any other task so it runs after pending ones.
 */
public final class ListenerRemovalTask extends Task {
    public final EventBus bus;
    public final EventListener listener;

    public ListenerRemovalTask(EventBus bus, EventListener listener) {
        this.bus = bus;
        this.listener = listener;
    }

    /**
     * Reached only through Task.run, which is final and calls execute directly.
     */
    @Override
    public final void execute() {
        bus.listeners.remove(listener);
    }
}
