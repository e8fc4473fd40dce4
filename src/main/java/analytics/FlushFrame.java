/*
 * JSON frame that adds a flush code and reason to the parent's JSON.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlushFrame extends JsonFrame {
    public int flushCode;
    public String flushReason;

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.flush.frame.code", this.flushCode);
        // With org.json, a null reason removes the key rather than writing a null value.
        json.put("fl.flush.frame.reason", this.flushReason);
        return json;
    }

    public FlushFrame(int i, String str) {
        this.flushCode = i;
        this.flushReason = str;
    }
}
