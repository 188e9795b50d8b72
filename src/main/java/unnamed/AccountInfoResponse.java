/*
 * Builds a list of account users from the "users" array of a JSON reply, keeping each user's local
 * ID, email, display name and photo URL.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of getAccountInfo: the users found. */
public final class AccountInfoResponse implements JsonResponse {
    public final ValueList a = new ValueList();

    @Override
    public void parse(JSONObject json) throws JSONException {
        JSONArray users = json.optJSONArray("users");
        // A missing or non-array "users" leaves the list empty, and any absent user field is
        // stored as null.
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            a.a.add(new AccountUser(user.optString("localId", null), user.optString("email", null),
                    user.optString("displayName", null), user.optString("photoUrl", null)));
        }
    }
}
