/*
 * Frame carrying a persisted counter that goes up by one on each nextFrame call.
 */
package analytics;

public final class FrameCounterFrame extends TypedFrame {
    @Override
    public final FrameType getFrameType() {
        return FrameType.FRAME_COUNTER;
    }

    public static FrameCounterFrame nextFrame() {
        // With an empty store, the default 0 gives 1 on the first call, then 2, and so on; the
        // value is saved before the frame is built.
        long counter = PersistentStore.getLong("frame.counter", 0L) + 1L;
        PersistentStore.putLong("frame.counter", counter);
        return new FrameCounterFrame(new FrameCounterData(counter));
    }

    public FrameCounterFrame(JsonFrame jsonFrame) {
        super(jsonFrame);
    }
}
