package unnamed;

/** Holds the RequestSender; every sign-in chain ends in E, the account lookup. */
public final class RequestDispatcher {
    /**
     * Typed Object, so every use casts it back to RequestSender.
     */
    public final Object sender;

    public RequestDispatcher(RequestSender sender) {
        this.sender = sender;
    }

    // The provider and new-user flag go unused: the lookup's listener reports only token and user.
    public void E(SecureToken token, Object unused, String providerId, Boolean isNewUser, Object unused2, SignInCallback callback, FailureListener listener) {
        ((RequestSender) sender).post("/getAccountInfo", new AccountLookupRequest(token.b), new TaskWrapper(listener, listener, callback, token), new AccountInfoResponse());
    }

    /**
     * Builds a Bearer token from the assertion's fields, then runs the account lookup.
     */
    public static void A(RequestDispatcher dispatcher, AssertionResponse response, SignInCallback callback, FailureListener listener) {
        dispatcher.E(new SecureToken(response.b, response.a, response.c, "Bearer"), null, response.e, response.d, null, callback, listener);
    }

    /**
     * Posts request to /setAccountInfo; the reply fills a TokenResponse for kj1.
     */
    public static void z(st0 request, RequestDispatcher dispatcher, SignInCallback callback, TaskWrapper listener, SecureToken token) {
        ((RequestSender) dispatcher.sender).post("/setAccountInfo", request, new kj1(2, listener, callback), new TokenResponse());
    }
}
