package unnamed;

import java.security.GeneralSecurityException;

/**
 * Kind 6 is the event scheduler's no-op callback; the static helper o raises a
 * GeneralSecurityException with the given message.
 */
public final class wu0 {
    public wu0(int kind) {
    }

    /**
     * Never returns normally, so nothing after a call to it runs.
     */
    public static void o(String message) {
        throw f0.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }
}
