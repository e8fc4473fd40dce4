/*
 * Each subclass reports which FrameType it is through getFrameType.
 */
package analytics;

/**
 * A frame that names its type.
 */
public abstract class TypedFrame extends Frame {
    public TypedFrame(JsonFrame body) {
        super(body);
    }

    public abstract FrameType getFrameType();
}
