/*
 * Handles ConsentData events. When identifiers are present, it sends a ConsentUpdate frame through
 * the agent. It then builds a map from identifier name to string, and the base64 installation id
 * becomes hex there.
 */
package analytics;

import android.util.Base64;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class ConsentDataHandler implements EventListener {
    @Override
    public final void onEvent(Object obj) {
        Frame frame;
        ConsentData consentData = (ConsentData) obj;
        boolean consented = consentData.consented;
        Map<IdentifierType, String> map = consentData.identifiers;
        // A null or empty identifier map sends no frame.
        if (map != null && map.size() != 0) {
            ConsentSnapshot snapshot = new ConsentSnapshot(map, consented);
            frame = new ConsentUpdate(snapshot, 1);
            AnalyticsAgent.getInstance().sendFrame(frame);
        }
        Map<IdentifierType, String> map2 = consentData.identifiers;
        HashMap hashMap = new HashMap();
        for (Map.Entry<IdentifierType, String> entry : map2.entrySet()) {
            String value;
            if (entry.getKey().equals(IdentifierType.AndroidInstallationId)) {
                // The installation id is stored as base64 and reported as upper-case hex
                byte[] decode = Base64.decode(entry.getValue(), 2);
                StringBuilder sb = new StringBuilder(decode.length * 2);
                char[] charArray = "0123456789abcdef".toCharArray();
                for (byte b : decode) {
                    // Masking with 240 before the shift keeps the index within 0 to 15 even for
                    // negative bytes. For example, byte -1 gives 240 >> 4 = 15 and 15 & 15 = 15,
                    // so "ff", which upper-casing turns into "FF".
                    sb.append(charArray[(byte) ((b & 240) >> 4)]);
                    sb.append(charArray[b & 15]);
                }
                value = sb.toString().toUpperCase(Locale.getDefault());
            } else {
                value = entry.getValue();
            }
            // Keys are enum constant names such as "AndroidInstallationId".
            hashMap.put(entry.getKey().name(), value);
        }
        int invalidPayloadCount = ErrorReporter.invalidPayloadCount;
        Objects.toString(consentData.identifiers);
    }
}
