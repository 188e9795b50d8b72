/*
 * Relays auth callbacks to an AuthOperation. A response is stored before the operation completes,
 * a plain completion leaves the response as it is, and a failure status goes to the result handler
 * with a null result.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class OperationListener {
    public final AuthOperation operation;

    public OperationListener(AuthOperation operation) {
        this.operation = operation;
    }

    public void onComplete() {
        operation.complete();
    }

    public void onResponse(ApiResponse response) {
        operation.response = response;
        operation.complete();
    }

    public void onFailure(Status status) {
        operation.resultHandler.deliver(null, status);
    }
}
