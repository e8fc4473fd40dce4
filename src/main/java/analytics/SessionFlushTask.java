/*
 * Calls SessionManager.flush on its session manager with mode 2, a second argument of 2, and
 * flushing false. The constructor fixes these values, and execute passes them unchanged.
 */
package analytics;

import g7.FlushModes;

public final class SessionFlushTask extends Task {
    public final int mFlushMode;
    public final boolean mIsFlushing;
    public final SessionManager mSessionManager;

    public SessionFlushTask(SessionManager sessionManager) {
        this.mSessionManager = sessionManager;
        this.mFlushMode = 2;
        this.mIsFlushing = false;
    }

    @Override
    public final void execute() {
        FlushModes.nameOf(this.mFlushMode);
        boolean isFlushing = this.mIsFlushing;
        SessionManager.flush(this.mSessionManager, this.mFlushMode, 2, isFlushing);
    }
}
