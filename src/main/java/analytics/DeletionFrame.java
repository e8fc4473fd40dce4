/*
 * Typed frame over a JsonFrame whose type comes from an integer variant: 0 maps to CCPA_DELETION,
 * and every other value maps to FLUSH_FRAME.
 */
package analytics;

public final class DeletionFrame extends TypedFrame {
    public final int variant;

    @Override
    public final FrameType getFrameType() {
        switch (this.variant) {
            case 0:
                return FrameType.CCPA_DELETION;
            default:
                return FrameType.FLUSH_FRAME;
        }
    }

    public DeletionFrame(JsonFrame jsonFrame, int i) {
        super(jsonFrame);
        this.variant = i;
    }

    /**
     * Always passes variant 1, so the result reports FLUSH_FRAME and wraps a FlushFrame with the
     * given code and reason.
     */
    public static DeletionFrame createFlushFrame(int i, String str) {
        return new DeletionFrame(new FlushFrame(i, str), 1);
    }
}
