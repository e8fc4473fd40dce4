/*
 * JSON frame that adds nothing to the parent's JSON output.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlainFrame extends JsonFrame {
    @Override
    public final JSONObject toJson() throws JSONException {
        return super.toJson();
    }
}
