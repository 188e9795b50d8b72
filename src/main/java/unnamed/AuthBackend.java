/*
 * Wraps the RequestDispatcher given to its constructor, next to a shared kind constant of zero.
 */
package unnamed;

public final class AuthBackend {
    // ResultCallback kind for operation listeners.
    public static final int DEFAULTS = 0;
    public final RequestDispatcher dispatcher;

    public AuthBackend(RequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
