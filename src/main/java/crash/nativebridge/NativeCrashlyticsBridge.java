package crash.nativebridge;

import android.util.Log;


import java.util.concurrent.atomic.AtomicReference;

import inject.Provider;

import components.OptionalProvider;

import session.SessionSettings;

/**
 * Wraps a native component that may arrive later; calls made before it arrives are either deferred
 * or answered with empty defaults.
 */
public final class NativeCrashlyticsBridge implements NativeSessionBridge {

  public static final EmptyNativeSession EMPTY_SESSION = new EmptyNativeSession();
  public final Provider<NativeSessionBridge> deferredBridge;
  public final AtomicReference<NativeSessionBridge> bridgeRef = new AtomicReference<>(null);

  public NativeCrashlyticsBridge(Provider<NativeSessionBridge> deferredNativeComponent) {
    // The listener fills bridgeRef whenever the component becomes available.
    deferredBridge = deferredNativeComponent;
    ((OptionalProvider) deferredNativeComponent).whenAvailable(new NativeAvailabilityListener(this));
  }

  @Override
  public final void openSession(
      String sessionId, String sessionDir, long timestamp, SessionSettings sessionSettings) {
    // Opening is queued on the provider rather than going through bridgeRef, so a session opened
    // early still reaches the component when it arrives.
    String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }

    ((OptionalProvider) deferredBridge).whenAvailable(new OpenSessionTask(sessionId, sessionDir, timestamp,
            sessionSettings));
  }

  @Override
  public final NativeSession getSession(String sessionId) {
    // Read once, so a concurrent set cannot change the bridge between the null check and the call.
    final NativeSessionBridge bridge = bridgeRef.get();

    return bridge == null ? EMPTY_SESSION : bridge.getSession(sessionId);
  }

  @Override
  public final boolean hasSession(String sessionId) {
    final NativeSessionBridge bridge = bridgeRef.get();
    return bridge != null && bridge.hasSession(sessionId);
  }

  @Override
  public final boolean isAvailable() {
    final NativeSessionBridge bridge = bridgeRef.get();
    return bridge != null && bridge.isAvailable();
  }

  /** Returned while the native component has not been delivered yet. */
  public static final class EmptyNativeSession implements NativeSession {}
}
