/*
 * Sends a ConsentFrame through the agent for each non-null Consent event; a null event is logged
 * at verbose level and dropped. The frame's payload is a new ConsentPayload built without reading
 * the consent object.
 */
package analytics;

import android.util.Log;
import e.SdkLog;
import u4.Consent;

public final class ConsentFrameHandler implements EventListener {
    @Override
    public final void onEvent(Object obj) {
        Consent consent = (Consent) obj;
        if (consent == null) {
            SdkLog.log(Log.VERBOSE, "ConsentFrame", "Consent is null, do not send the frame.");
            return;
        }
        ConsentPayload snapshot = new ConsentPayload();
        ConsentFrame consentFrame = new ConsentFrame(snapshot);
        AnalyticsAgent.getInstance().sendFrame(consentFrame);
    }
}
