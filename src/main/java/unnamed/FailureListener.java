/*
 * Receives the failure of a request as a message string through zza.
 */
package unnamed;

public interface FailureListener {
    void zza(String message);
}
