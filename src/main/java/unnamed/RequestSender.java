package unnamed;

/** The sign-in service's two APIs (a: v3 relyingparty, b: v2) and the app's API key. */
public final class RequestSender {
    public final ApiEndpoint a;
    public final ApiEndpoint b;
    public final String f;

    public RequestSender(ApiEndpoint a, ApiEndpoint b, String f) {
        this.a = a;
        this.b = b;
        this.f = f;
    }

    public void send(ActionCodeRequest request, ApiResponseListener listener) {
        post("/getOobConfirmationCode", request, listener, new EmptyResponse());
    }

    /** POSTs request to path of the v3 API, filling response for listener. */
    public void post(String path, ApiRequest request, ApiResponseListener listener, JsonResponse response) {
        // Every post goes to API a whatever the path; b is not used here.
        RestClient.post(a.url(path, f), request, listener, response, a.b);
    }
}
