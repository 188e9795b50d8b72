/*
 * A response filled from JSON; the default parse ignores the body.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponse extends ApiResponse {
    default void parse(JSONObject json) throws JSONException {
    }
}
