/*
 * Receives InstantAppState events and hands each one, wrapped in an ActivityStateTask, to the
 * provider's e method; the task later writes it into provider.state.
 */
package analytics;

public final class ActivityListener implements EventListener {
    public final SessionPropertyProvider provider;

    @Override
    public final void onEvent(Object obj) {
        InstantAppState instantAppState = (InstantAppState) obj;
        this.provider.e(new ActivityStateTask(this, instantAppState));
    }

    public ActivityListener(SessionPropertyProvider sessionPropertyProvider) {
        this.provider = sessionPropertyProvider;
    }
}
