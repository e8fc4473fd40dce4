/*
 * Publishes an InstantAppState through k, built from whether the app is an instant app and which
 * activity name to report. checkInstantApp sets appInstalled, and InstantAppStateTask fills
 * activityName from the first matching event; each then calls publishState.
 */
package analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.instantapps.InstantApps;

import g9.AppContextHolder;

public final class InstantAppProvider extends com.flurry.sdk.p_2<InstantAppState> {
    public String activityName;
    public boolean appInstalled;
    public EventBus eventBus;
    /**
     * Field initializers run before the constructor body, so this listener exists when it is
     * passed to bus.l.
     */
    public InstantAppListener activityListener = new InstantAppListener(this);

    public InstantAppProvider(EventBus bus) {
        super("InstantAppProvider");
        this.eventBus = bus;
        bus.l(this.activityListener);
    }

    public static void publishState(InstantAppProvider instantAppProvider) {
        boolean instantApp = instantAppProvider.appInstalled;
        String noActivity = null;
        // Since TextUtils.isEmpty(null) is true, this reduces to: not an instant app, or a name is
        // known.
        if (!instantApp || (!instantApp || !TextUtils.isEmpty(null) ? null : instantAppProvider.activityName) != null) {
            boolean enabled = instantAppProvider.appInstalled;
            // The name reduces to activityName when enabled and to null otherwise. For example,
            // appInstalled false gives (false, null), and appInstalled true with name "Main" gives
            // (true, "Main").
            instantAppProvider.k(new InstantAppState(enabled, enabled && enabled && TextUtils.isEmpty(null) ? instantAppProvider.activityName : noActivity));
        }
    }

    public final void checkInstantApp() {
        e(new Task() {
            @Override
            public final void execute() {
                Context context = AppContextHolder.context;
                // Without a context, nothing is published.
                if (context == null) {
                    return;
                }
                try {
                    // Probing first makes a missing library a caught exception before InstantApps
                    // is touched; publishing still follows.
                    Class.forName("com.google.android.instantapps.InstantApps");
                    InstantAppProvider.this.appInstalled = InstantApps.isInstantApp(context);
                    String.valueOf(InstantAppProvider.this.appInstalled);
                } catch (ClassNotFoundException e) {
                    // Instant Apps library is not on the classpath
                }
                InstantAppProvider.publishState(InstantAppProvider.this);
            }
        });
    }
}
