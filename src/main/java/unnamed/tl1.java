package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of getAccountInfo: the users found. */
public final class tl1 implements qk1 {
    public final ul1 a = new ul1();

    @Override
    public void parse(JSONObject json) throws JSONException {
        JSONArray users = json.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject user = users.getJSONObject(i);
            a.a.add(new vl1(user.optString("localId", null), user.optString("email", null),
                    user.optString("displayName", null), user.optString("photoUrl", null)));
        }
    }
}
