package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * FirebaseAuth's API (primary: AuthBackend), or kind 2: the listener of a call returning new
 * tokens (primary: parent TaskWrapper, secondary: SignInCallback), which then looks up the account.
 */
public final class kj1 implements ApiResponseListener {
    public final Object primary;
    public final Object secondary;

    public kj1(int kind, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Runs the operation against primary, which must be an AuthBackend here; the task completes
     * only when the operation sets the source.
     */
    public Task c(AuthOperation operation) {
        TaskCompletionSource source = new TaskCompletionSource();
        operation.execute(source, (AuthBackend) primary);
        return source.getTask();
    }

    @Override
    public void q(JsonResponse response) {
        TokenResponse tokens = (TokenResponse) response;
        // Valid only for the token-listener kind: primary must be a TaskWrapper whose tertiary is
        // a RequestDispatcher.
        RequestDispatcher dispatcher = (RequestDispatcher) ((TaskWrapper) primary).tertiary;
        // Passing this listener on sends account-lookup errors to the same parent.
        dispatcher.E(new SecureToken(tokens.b, tokens.a, null, "Bearer"), null, null, false, null, (SignInCallback) secondary, this);
    }

    @Override
    public void zza(String message) {
        ((TaskWrapper) primary).zza(message);
    }
}
