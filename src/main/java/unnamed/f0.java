package unnamed;

import java.io.IOException;

/**
 * Outlined throw helpers: error and n raise an IOException, h and fail an IllegalStateException.
 * None returns normally.
 */
public final class f0 {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void h(String message) {
        fail(message);
    }

    public static void error(String message) {
        // sneaky lets the checked IOException escape without a throws clause.
        throw f0.<RuntimeException>sneaky(new IOException(message));
    }

    public static void n(String message) {
        error(message);
    }

    static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        // The cast to T is erased, so thrown propagates unchanged.
        throw (T) thrown;
    }
}
