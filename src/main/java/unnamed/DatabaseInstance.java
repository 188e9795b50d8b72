/*
 * Creates a single Repo lazily on the first reference lookup and hands out DatabaseReferences
 * bound to it. A setter first checks that no Repo exists yet, so settings cannot change once a
 * reference has been handed out.
 */
package unnamed;

import java.net.URI;

/** A database: settings may change only until the first use creates the Repo. */
public final class DatabaseInstance {
    public final DatabaseConfig config = new DatabaseConfig();
    public final String url;
    public Repo repo;
    public EmulatorSettings emulatorSettings;

    public DatabaseInstance(String url) {
        this.url = url;
    }

    /**
     * Synchronized, so concurrent first calls still build only one Repo.
     */
    public synchronized void ensureRepo() {
        if (repo == null) {
            repo = new Repo();
        }
    }

    /**
     * Not synchronized itself; setPersistenceCacheSizeBytes calls it while holding the instance
     * lock, so the check and the write cannot interleave with ensureRepo.
     */
    public void assertUnfrozen(String method) {
        if (repo != null) {
            throw new IllegalStateException("Calls to " + method + "() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    public synchronized void setPersistenceCacheSizeBytes(long size) {
        assertUnfrozen("setPersistenceCacheSizeBytes");
        config.cacheSizeBytes = size;
    }

    public DatabaseReference getReference(String path) {
        ensureRepo();
        return new DatabaseReference(repo, new Path(path));
    }

    public DatabaseReference getReferenceFromUrl(String location) {
        URI uri = URI.create(location);
        // This check runs only when a URL was configured, and it compares hosts only, ignoring
        // case; a location whose host differs only in letter case passes, and its URI path becomes
        // the reference path.
        if (url != null && !URI.create(url).getHost().equalsIgnoreCase(uri.getHost())) {
            throw new IllegalArgumentException("Invalid URL (" + location + ") passed to getReference().  URL was expected to match configured Database URL: " + url);
        }
        ensureRepo();
        return new DatabaseReference(repo, new Path(uri.getPath()));
    }
}
