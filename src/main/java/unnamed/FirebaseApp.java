package unnamed;

import java.util.HashMap;

/** A named app with its options; every app made is registered under its name. */
public final class FirebaseApp {
    private static final HashMap<String, FirebaseApp> APPS = new HashMap<>();
    public final AppOptions options;

    public FirebaseApp(String name, AppOptions options) {
        this.options = options;
        synchronized (APPS) {
            // A second app with the same name replaces the first in the registry.
            APPS.put(name, this);
        }
    }

    public static FirebaseApp getInstance(String name) {
        // Lookups share the lock with registration; an unknown name throws instead of returning
        // null.
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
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
