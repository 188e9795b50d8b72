package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * FirebaseAuth's API (primary: AuthBackend), or kind 2: the listener of a call returning new
 * tokens (primary: parent TaskWrapper, secondary: fk1), which then looks up the account.
 */
public final class kj1 implements xk1 {
    public final Object primary;
    public final Object secondary;

    public kj1(int kind, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public Task c(AuthOperation operation) {
        TaskCompletionSource source = new TaskCompletionSource();
        operation.execute(source, (AuthBackend) primary);
        return source.getTask();
    }

    @Override
    public void q(qk1 response) {
        pl1 tokens = (pl1) response;
        RequestDispatcher dispatcher = (RequestDispatcher) ((TaskWrapper) primary).tertiary;
        dispatcher.E(new zl1(tokens.b, tokens.a, null, "Bearer"), null, null, false, null, (fk1) secondary, this);
    }

    @Override
    public void zza(String message) {
        ((TaskWrapper) primary).zza(message);
    }
}
