/*
 * JSON body carrying one frame counter value, fixed at construction.
 */
package analytics;

public final class FrameCounterData extends JsonFrame {
    public final long counter;

    public FrameCounterData(long counter) {
        this.counter = counter;
    }
}
