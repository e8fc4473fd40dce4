/*
 * Combines session state events with instant-app states into SessionPropertyState values; state
 * holds the latest InstantAppState written by ActivityStateTask.
 */
package analytics;

public final class SessionPropertyProvider extends com.flurry.sdk.p_2<SessionPropertyState> {
    public static final int DEFAULT_VALUE;
    public ActivityListener appListener = new ActivityListener(this);
    public InstantAppState state;
    public SessionPropertyListener sessionListener = new SessionPropertyListener(this);

    static {
        DEFAULT_VALUE = 0;
    }

    public SessionPropertyProvider(SessionManager sessionManager, InstantAppProvider instantAppProvider) {
        super("SessionPropertyProvider");
        // Field initializers have already built both listeners, so these registrations receive
        // non-null objects.
        sessionManager.l(this.sessionListener);
        instantAppProvider.l(this.appListener);
    }
}
