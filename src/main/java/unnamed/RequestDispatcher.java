package unnamed;

/** Holds the RequestSender; every sign-in chain ends in E, the account lookup. */
public final class RequestDispatcher {
    public final Object sender;

    public RequestDispatcher(RequestSender sender) {
        this.sender = sender;
    }

    // The provider and new-user flag go unused: the lookup's listener reports only token and user.
    public void E(zl1 token, Object unused, String providerId, Boolean isNewUser, Object unused2, fk1 callback, ej1 listener) {
        ((RequestSender) sender).post("/getAccountInfo", new AccountLookupRequest(token.b), new TaskWrapper(listener, listener, callback, token), new tl1());
    }

    public static void A(RequestDispatcher dispatcher, um1 response, fk1 callback, ej1 listener) {
        dispatcher.E(new zl1(response.b, response.a, response.c, "Bearer"), null, response.e, response.d, null, callback, listener);
    }

    public static void z(st0 request, RequestDispatcher dispatcher, fk1 callback, TaskWrapper listener, zl1 token) {
        ((RequestSender) dispatcher.sender).post("/setAccountInfo", request, new kj1(2, listener, callback), new pl1());
    }
}
