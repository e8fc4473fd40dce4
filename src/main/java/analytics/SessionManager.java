/*
 * Specialises p_2 to StateEvent values under the name "SessionManager". flush wraps the mode and
 * its FlushModes.nameOf name in a flush frame, then sends it through the shared AnalyticsAgent.
 */
package analytics;

import g7.FlushModes;

/**
 * Publishes session state events; a flush sends a flush frame named after its mode.
 */
public final class SessionManager extends com.flurry.sdk.p_2<StateEvent> {
    public SessionManager() {
        super("SessionManager");
    }

    public static void flush(SessionManager manager, int mode, int reason, boolean isFlushing) {
        AnalyticsAgent.getInstance().sendFrame(DeletionFrame.createFlushFrame(mode, FlushModes.nameOf(mode)));
    }
}
