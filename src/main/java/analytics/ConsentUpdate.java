/*
 * A frame that carries a consent body plus an int variant, fixed at construction.
 */
package analytics;

public final class ConsentUpdate extends Frame {
    public final int variant;

    public ConsentUpdate(JsonFrame body, int variant) {
        super(body);
        this.variant = variant;
    }
}
