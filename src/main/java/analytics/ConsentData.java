/*
 * Mutable holder for a consent flag and a map of identifiers keyed by IdentifierType.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class ConsentData {
    public boolean consented;
    public Map<IdentifierType, String> identifiers = new HashMap<>();

    public ConsentData() {
    }

    @Override
    public final String toString() {
        // For example, a map of {DeviceId=abc} with consent true gives "{DeviceId=abc}true".
        return "" + this.identifiers + this.consented;
    }

    public ConsentData(Map<IdentifierType, String> map, boolean consented) {
        // Keeps the caller's map itself, so putIdentifier also changes that map; an existing key's
        // value is replaced.
        this.identifiers = map;
        this.consented = consented;
    }

    public final void putIdentifier(IdentifierType identifierType, String str) {
        this.identifiers.put(identifierType, str);
    }
}
