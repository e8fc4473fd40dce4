/*
 * Wraps a consent JSON body as a pipeline frame and adds nothing to Frame.
 */
package analytics;

public final class ConsentFrame extends Frame {
    public ConsentFrame(JsonFrame body) {
        super(body);
    }
}
