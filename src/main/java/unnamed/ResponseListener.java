package unnamed;

/** A REST response listener that names its two outcomes. */
public interface ResponseListener extends ApiResponseListener {
    void dispatchResult(ApiResponse response);

    void handleString(String message);

    @Override
    default void q(JsonResponse response) {
        // Both defaults only forward, so implementers supply just the two named methods.
        dispatchResult(response);
    }

    @Override
    default void zza(String message) {
        handleString(message);
    }
}
