/*
 * Receives ActivityEvent objects and hands each one, wrapped in an InstantAppStateTask bound to
 * this listener, to the provider's e method.
 */
package analytics;

public final class InstantAppListener implements EventListener {
    public final InstantAppProvider provider;

    @Override
    public final void onEvent(Object obj) {
        ActivityEvent activityEvent = (ActivityEvent) obj;
        this.provider.e(new InstantAppStateTask(this, activityEvent));
    }

    public InstantAppListener(InstantAppProvider instantAppProvider) {
        this.provider = instantAppProvider;
    }
}
