/*
 * A single callback with no arguments, so no cause of the failure is passed on.
 */
package g7;

/**
 * Called when a JavaScript engine cannot be obtained.
 */
public interface EngineFailureListener {
    void onFailure();
}
