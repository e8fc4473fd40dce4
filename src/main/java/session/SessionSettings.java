package session;

/**
 * The settings a native crash session is opened with.
 */
public final class SessionSettings {
}
