package crash.nativebridge;

import session.SessionSettings;

/**
 * Opens and queries native crash sessions, each keyed by session id.
 */
public interface NativeSessionBridge {
  void openSession(String sessionId, String sessionDir, long timestamp, SessionSettings settings);

  NativeSession getSession(String sessionId);

  boolean isAvailable();

  boolean hasSession(String sessionId);
}
