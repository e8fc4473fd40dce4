/*
 * Consent state as a JSON body: identifiers keyed by IdentifierType, and whether consent was
 * given. Both are fixed at construction.
 */
package analytics;

import java.util.Map;

public final class ConsentSnapshot extends JsonFrame {
    public final Map<IdentifierType, String> identifiers;
    public final boolean consented;

    public ConsentSnapshot(Map<IdentifierType, String> identifiers, boolean consented) {
        this.identifiers = identifiers;
        this.consented = consented;
    }
}
