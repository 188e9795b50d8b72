package unnamed;

import java.util.HashMap;

/** A named app with its options; every app made is registered under its name. */
public final class ss {
    private static final HashMap<String, ss> APPS = new HashMap<>();
    public final ru c;

    public ss(String name, ru options) {
        this.c = options;
        synchronized (APPS) {
            APPS.put(name, this);
        }
    }

    public static ss g(String name) {
        synchronized (APPS) {
            ss app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /** Apps are never deleted here, so there is nothing to check. */
    public void b() {
    }
}
