/*
 * Adds a fixed background-enabled flag and a fixed version code string to the parent's JSON.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoFrame extends JsonFrame {
    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.background.enabled", true);
        json.put("fl.sdk.version.code", "13030000");
        return json;
    }
}
