/*
 * A failure listener that also receives the filled response through q when a request succeeds.
 */
package unnamed;

public interface ApiResponseListener extends FailureListener {
    void q(JsonResponse response);
}
