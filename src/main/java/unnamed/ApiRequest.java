/*
 * A request that supplies its JSON body; building that body may throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ApiRequest {
    JSONObject toJson() throws JSONException;
}
