/*
 * Base of all frame types; the JSON body is set once, in the constructor.
 */
package analytics;

/**
 * A frame handed to the pipeline: a JSON body.
 */
public class Frame {
    public final JsonFrame body;

    public Frame(JsonFrame body) {
        this.body = body;
    }
}
