/*
 * Typed frame that wraps a JsonFrame and always reports the DYNAMIC_SESSION_INFO type.
 */
package analytics;

public final class DynamicSessionInfoFrame extends TypedFrame {
    public DynamicSessionInfoFrame(JsonFrame jsonFrame) {
        super(jsonFrame);
    }

    @Override
    public final FrameType getFrameType() {
        return FrameType.DYNAMIC_SESSION_INFO;
    }
}
