package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;
import java.util.Collections;

/**
 * Built with a reply, it sends a Result back over the channel: a Failure as the error list, any
 * other value as a one-element list. Built with an operation listener, it forwards auth responses.
 */
public class ResultCallback {
    public final MessageReply reply;
    public final OperationListener listener;

    /**
     * kind is not stored, and listener stays null in the reply form.
     */
    public ResultCallback(MessageReply reply, int kind) {
        this.reply = reply;
        this.listener = null;
    }

    public ResultCallback(OperationListener listener, int kind) {
        this.reply = null;
        this.listener = listener;
    }

    public Object invoke(Result result) {
        Object value = result.value;
        if (value instanceof Failure) {
            Throwable e = ((Failure) value).exception;
            // For example an IOException gives ["IOException", "java.io.IOException: msg", "Cause:
            // ..."].
            reply.reply(Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                    "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e)));
        } else {
            // Unit means no value and is sent as [null]; singletonList accepts null.
            reply.reply(Collections.singletonList(value == Unit.INSTANCE ? null : value));
        }
        return Unit.INSTANCE;
    }

    public void onPrimaryResponse(PrimaryResponse response) {
        // This needs the listener form, because listener is null in the reply form.
        listener.onResponse(response);
    }

    public void onSecondaryResponse(SecondaryResponse response) {
        listener.onResponse(response);
    }

    public void onComplete() {
        listener.onComplete();
    }

    public void onFailure(Status status) {
        listener.onFailure(status);
    }
}
