/*
 * Records the activity name from the first matching activity event and publishes the updated
 * state. It then queues a removal of the listener on the event bus.
 */
package analytics;

import s.DialogTypes;

import java.util.Objects;

public final class InstantAppStateTask extends Task {
    public final ActivityEvent activityEvent;
    public final InstantAppListener listener;

    @Override
    public final void execute() {
        // Acts only while no name is stored and the event type matches 1, so later events are
        // ignored.
        if (this.listener.provider.activityName == null && DialogTypes.isSame(this.activityEvent.type, 1)) {
            this.listener.provider.activityName = this.activityEvent.extras.getString("activity_name");
            InstantAppProvider.publishState(this.listener.provider);
            InstantAppProvider provider = this.listener.provider;
            EventBus eventBus = provider.eventBus;
            InstantAppListener activityListener = provider.activityListener;
            // Throws NullPointerException if the provider has no event bus, before the removal
            // task is created.
            Objects.requireNonNull(eventBus);
            // The activity name is only needed once, so stop listening
            eventBus.e(new ListenerRemovalTask(eventBus, activityListener));
        }
    }

    public InstantAppStateTask(InstantAppListener instantAppListener, ActivityEvent event) {
        this.listener = instantAppListener;
        this.activityEvent = event;
    }
}
