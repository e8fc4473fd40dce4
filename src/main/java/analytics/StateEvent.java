/*
 * Immutable holder of one int state, set in the constructor.
 */
package analytics;

/**
 * A session state change; state 1 means the session is active.
 */
public final class StateEvent {
    public final int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
