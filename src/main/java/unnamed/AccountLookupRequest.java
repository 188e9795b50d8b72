/*
 * Wraps an ID token as a request whose JSON body is {"idToken": token}, used for the account
 * lookup.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountLookupRequest implements ApiRequest {
    public final String idToken;

    public AccountLookupRequest(String idToken) {
        this.idToken = idToken;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("idToken", idToken);
    }
}
