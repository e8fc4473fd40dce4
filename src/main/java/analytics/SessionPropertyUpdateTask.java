/*
 * Turns one StateEvent into a SessionPropertyState and passes it to the provider's k method.
 */
package analytics;

import s.DialogTypes;

public final class SessionPropertyUpdateTask extends Task {
    public final SessionPropertyListener listener;
    public final StateEvent stateEvent;

    @Override
    public final void execute() {
        SessionPropertyState sessionPropertyState;
        // enabled is true only when the event state matches 1. The instant-app part is whatever
        // provider.state holds at that moment, which stays null until an InstantAppState is
        // stored.
        if (DialogTypes.isSame(this.stateEvent.state, 1)) {
            sessionPropertyState = new SessionPropertyState(true, this.listener.provider.state);
        } else {
            sessionPropertyState = new SessionPropertyState(false, this.listener.provider.state);
        }
        int defaultValue = SessionPropertyProvider.DEFAULT_VALUE;
        this.listener.provider.k(sessionPropertyState);
    }

    public SessionPropertyUpdateTask(SessionPropertyListener sessionPropertyListener, StateEvent event) {
        this.listener = sessionPropertyListener;
        this.stateEvent = event;
    }
}
