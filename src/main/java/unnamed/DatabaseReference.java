package unnamed;

/** A location in one database: b is the Repo, c the path. */
public final class DatabaseReference {
    public final Repo b;
    public final Path c;

    public DatabaseReference(Repo repo, Path path) {
        this.b = repo;
        this.c = path;
    }

    /** The key: the last segment, or null at the root. */
    public String m() {
        NodeName[] segments = c.segments;
        // For example the path /users/u1 gives "u1".
        return segments.length == 0 ? null : segments[segments.length - 1].value;
    }

    /** The onDisconnect operations of this location. */
    public kg0 n() {
        // The first argument is null because an onDisconnect kg0 holds no snapshot.
        return new kg0(null, b, c);
    }
}
