/*
 * Sends a JSON request by HTTP POST and reports the outcome to the listener, either through q with
 * the filled response or through zza with an error message.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class RestClient {
    /**
     * POSTs the request's JSON. A 2xx body fills the response, which goes to q; the error's message
     * ({"error":{"message":...}}) or a transport failure goes to zza.
     */
    public static void post(String url, ApiRequest request, ApiResponseListener listener, JsonResponse response, pd0 unused) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Enabling output makes the connection send a POST once the body is written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(request.toJson().toString().getBytes(StandardCharsets.UTF_8));
            // Any 2xx status counts as success: integer division turns 204 into 2 and 404 into 4.
            boolean ok = connection.getResponseCode() / 100 == 2;
            // Error statuses are read from the error stream. Every body must parse as JSON, so
            // even a 2xx reply with an empty body reaches zza through the JSONException.
            JSONObject body = new JSONObject(new String((ok ? connection.getInputStream() : connection.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8));
            connection.disconnect();
            if (!ok) {
                // A missing "error" object or "message" string throws JSONException, and the catch
                // below also turns that into a zza call.
                listener.zza(body.getJSONObject("error").getString("message"));
                return;
            }
            response.parse(body);
        } catch (IOException | JSONException e) {
            listener.zza(e.getMessage());
            return;
        }
        // q runs outside the try, so an exception thrown by the listener is not reported back
        // through zza.
        listener.q(response);
    }
}
