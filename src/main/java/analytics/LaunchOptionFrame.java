/*
 * Wraps a launch-option JSON body as a pipeline frame and adds nothing to Frame.
 */
package analytics;

public final class LaunchOptionFrame extends Frame {
    public LaunchOptionFrame(JsonFrame body) {
        super(body);
    }
}
