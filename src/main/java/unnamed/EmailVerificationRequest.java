/*
 * Builds an action-code request and sends it through the backend's request dispatcher, in one of
 * two modes fixed by which constructor is used. The two-argument constructor sets mode 0, which
 * reports the call as sendEmailVerification. The three-argument constructor takes a token, an
 * email and settings, sets mode 1, and reports verifyBeforeUpdateEmail. In both modes execute
 * stores a result handler tied to the caller's task source and then sends the request with a
 * response handler of kind 2. complete sets a null result in both modes.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class EmailVerificationRequest extends AuthOperation {
    /**
     * Filled in once by a constructor and sent unchanged by execute.
     */
    public final ActionCodeRequest requestBody;
    /**
     * Holds 0 or 1, depending on the constructor; it picks the method name and the execute branch.
     */
    public final int mode;

    /**
     * Sets mode 1; both idToken and email must be non-empty or the checks throw.
     */
    public EmailVerificationRequest(String idToken, String email, ActionLinkSettings actionCodeSettings) {
        super(6);
        this.mode = 1;
        Checks.checkNotEmpty(idToken);
        Checks.checkNotEmpty(email);
        Checks.checkNotEmpty(idToken);
        Checks.checkNotEmpty(email);
        ActionCodeRequest request = new ActionCodeRequest();
        // The request type comes from ActionCodeRequest.typeOf(7); the settings may be null here
        // because nothing checks them.
        request.requestType = ActionCodeRequest.typeOf(7);
        request.settings = actionCodeSettings;
        // The previous email, captcha response and tenant id are left null, so the request carries
        // only the token, email, settings and type.
        request.previousEmail = null;
        request.email = email;
        request.idToken = idToken;
        request.captchaResponse = null;
        request.tenantId = null;
        this.requestBody = request;
    }

    @Override // unnamed.AuthOperation
    public final String getMethodName() {
        // Any mode other than 0 reports verifyBeforeUpdateEmail.
        switch (this.mode) {
            case 0:
                return "sendEmailVerification";
            default:
                return "verifyBeforeUpdateEmail";
        }
    }

    @Override // unnamed.AuthOperation
    public final void execute(TaskCompletionSource source, AuthBackend backend) {
        switch (this.mode) {
            case 0: {
                OperationListener listener = this.listener;
                // Each call replaces the stored result handler with a new one bound to this
                // operation and the given task source.
                this.resultHandler = new TaskResultHandler(5, this, source, false);
                // Calling getClass on backend throws NullPointerException when backend is null,
                // before anything is sent.
                backend.getClass();
                Checks.checkNotNull(this.requestBody);
                ActionCodeRequest request = this.requestBody;
                // Only this branch re-checks the id token and the listener before dispatch.
                Checks.checkNotEmpty((String) request.idToken);
                Checks.checkNotNull(listener);
                RequestDispatcher dispatcher = backend.dispatcher;
                // The callback pairs this operation's listener with the backend's shared defaults;
                // the response handler built below forwards to it.
                ResultCallback callback = new ResultCallback(listener, AuthBackend.DEFAULTS);
                dispatcher.getClass();
                Checks.checkNotEmpty((String) request.idToken);
                ((RequestSender) dispatcher.sender).send(request, new ResponseHandler(dispatcher, callback, 2));
                break;
            }
            default: {
                // Unlike mode 0, this branch does not check the id token or the listener before
                // sending.
                OperationListener listener = this.listener;
                this.resultHandler = new TaskResultHandler(5, this, source, false);
                backend.getClass();
                Checks.checkNotNull(this.requestBody);
                ActionCodeRequest request = this.requestBody;
                RequestDispatcher dispatcher = backend.dispatcher;
                ResultCallback callback = new ResultCallback(listener, AuthBackend.DEFAULTS);
                dispatcher.getClass();
                ((RequestSender) dispatcher.sender).send(request, new ResponseHandler(dispatcher, callback, 2));
                break;
            }
        }
    }

    @Override // unnamed.AuthOperation
    public final void complete() {
        // Both modes finish with a null result, so callers learn only that the call succeeded.
        switch (this.mode) {
            case 0:
                setResult(null);
                return;
            default:
                setResult(null);
                return;
        }
    }

    /**
     * Sets mode 0 and rejects an empty or null token with the given message.
     */
    public EmailVerificationRequest(ActionLinkSettings actionCodeSettings, String idToken) {
        super(6);
        this.mode = 0;
        Checks.requireNotEmpty(idToken, "token cannot be null or empty");
        // The body starts from ActionCodeRequest(4), and the token is copied into it.
        this.requestBody = new ActionCodeRequest(4);
        Checks.checkNotEmpty(idToken);
        this.requestBody.idToken = idToken;
        // With null settings, the body keeps whatever settings ActionCodeRequest(4) set up.
        if (actionCodeSettings != null) {
            this.requestBody.settings = actionCodeSettings;
        }
    }
}
