package unnamed;

/** A REST response listener that names its two outcomes. */
public interface ResponseListener extends xk1 {
    void dispatchResult(ApiResponse response);

    void handleString(String message);

    @Override
    default void q(qk1 response) {
        dispatchResult(response);
    }

    @Override
    default void zza(String message) {
        handleString(message);
    }
}
