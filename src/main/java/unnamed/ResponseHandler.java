/*
 * Routes a dispatcher's results to a ResultCallback according to a fixed kind. Kind 0 passes on
 * primary responses, kind 1 secondary responses, and any other kind treats the result as empty and
 * signals completion. Every kind turns string messages into failures.
 */
package unnamed;

import java.util.Objects;

public final class ResponseHandler implements ResponseListener {
    public final ResultCallback callback;
    public final int kind;

    public ResponseHandler(RequestDispatcher dispatcher, ResultCallback callback, int kind) {
        this.callback = callback;
        // The dispatcher is null-checked only when the kind is not 2, and it is never stored.
        if (kind != 2) {
            Objects.requireNonNull(dispatcher);
        }
        this.kind = kind;
    }

    @Override // unnamed.ResponseListener
    public final void dispatchResult(ApiResponse result) {
        switch (this.kind) {
            case 0:
                callback.onPrimaryResponse((PrimaryResponse) result);
                return;
            case 1:
                callback.onSecondaryResponse((SecondaryResponse) result);
                return;
            default:
                // The cast still requires result to be an EmptyResponse or null, and throws
                // ClassCastException otherwise.
                EmptyResponse response = (EmptyResponse) result;
                callback.onComplete();
                return;
        }
    }

    @Override // unnamed.ResponseListener
    public final void handleString(String message) {
        // Every kind turns the message into a status error through StatusErrors.fromMessage and
        // reports it as a failure.
        switch (this.kind) {
            case 0:
                callback.onFailure(StatusErrors.fromMessage(message));
                return;
            case 1:
            default:
                callback.onFailure(StatusErrors.fromMessage(message));
                return;
        }
    }
}
