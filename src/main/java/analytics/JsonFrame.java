/*
 * The base toJson returns a new empty JSONObject on every call; overrides may throw JSONException.
 */
package analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON body of a frame; subclasses add their fields to the base object.
 */
public class JsonFrame {
    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
