package crash.nativebridge;

import inject.Provider;
import inject.ValueHolder;

import session.SessionSettings;

/**
 * Captures the openSession arguments so the call can be replayed once the native bridge is
 * delivered; deliver requires the held value to be a NativeSessionBridge.
 */
public final class OpenSessionTask implements Provider.TaskCallback {
    public final String sessionId;
    public final String sessionDir;
    public final long timestamp;
    public final SessionSettings settings;

    public OpenSessionTask(
            String sessionId, String sessionDir, long timestamp,
            SessionSettings settings) {
        this.sessionId = sessionId;
        this.sessionDir = sessionDir;
        this.timestamp = timestamp;
        this.settings = settings;
    }

    @Override
    public final void deliver(ValueHolder holder) {
        ((NativeSessionBridge) holder.get()).openSession(sessionId, sessionDir,
                timestamp, settings);
    }
}
