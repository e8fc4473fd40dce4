/*
 * A consent JSON body that adds no fields and keeps the base toJson.
 */
package analytics;

public final class ConsentPayload extends JsonFrame {
}
