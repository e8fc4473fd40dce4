/*
 * Copies one InstantAppState into the provider reached through its listener, so the write happens
 * when the task executes, not when the event arrives.
 */
package analytics;

public final class ActivityStateTask extends Task {
    public final ActivityListener listener;
    public final InstantAppState state;

    @Override
    public final void execute() {
        this.listener.provider.state = this.state;
    }

    public ActivityStateTask(ActivityListener activityListener, InstantAppState instantAppState) {
        this.listener = activityListener;
        this.state = instantAppState;
    }
}
