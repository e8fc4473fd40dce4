/*
 * The kinds of frame that a TypedFrame can report through getFrameType.
 */
package analytics;

public enum FrameType {
    CCPA_DELETION,
    FLUSH_FRAME,
    DYNAMIC_SESSION_INFO,
    FRAME_COUNTER
}
