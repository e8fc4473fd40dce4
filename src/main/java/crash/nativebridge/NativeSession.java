package crash.nativebridge;

/**
 * The files of one native crash session.
 */
public interface NativeSession {
}
