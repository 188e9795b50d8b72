package unnamed;

/**
 * Kind 0 is the view-model key of the creation extras, kind 29 the wall clock, and get() provides
 * a fresh event store config.
 */
public final class yi {
    /**
     * Shared instance; with no equals override, map lookups match only this object.
     */
    public static final yi v = new yi(0);

    public yi(int kind) {
    }

    /**
     * Wall-clock time, which moves if the device clock is changed.
     */
    public long d() {
        return System.currentTimeMillis();
    }

    public Object get() {
        return new EventStoreConfig();
    }
}
