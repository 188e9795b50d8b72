package unnamed;

/** The sign-in service's two APIs (a: v3 relyingparty, b: v2) and the app's API key. */
public final class RequestSender {
    public final cq a;
    public final cq b;
    public final String f;

    public RequestSender(cq a, cq b, String f) {
        this.a = a;
        this.b = b;
        this.f = f;
    }

    public void send(ActionCodeRequest request, xk1 listener) {
        post("/getOobConfirmationCode", request, listener, new EmptyResponse());
    }

    /** POSTs request to path of the v3 API, filling response for listener. */
    public void post(String path, ApiRequest request, xk1 listener, qk1 response) {
        g61.o(a.c(path, f), request, listener, response, a.b);
    }
}
