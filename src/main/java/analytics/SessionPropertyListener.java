/*
 * Receives StateEvent objects and hands each one, wrapped in a SessionPropertyUpdateTask bound to
 * this listener, to the provider's e method.
 */
package analytics;

public final class SessionPropertyListener implements EventListener {
    public final SessionPropertyProvider provider;

    @Override
    public final void onEvent(Object obj) {
        StateEvent stateEvent = (StateEvent) obj;
        this.provider.e(new SessionPropertyUpdateTask(this, stateEvent));
    }

    public SessionPropertyListener(SessionPropertyProvider sessionPropertyProvider) {
        this.provider = sessionPropertyProvider;
    }
}
