/*
 * Carries a cache size in bytes as a boxed Long, which can be null.
 */
package unnamed;

public final class PigeonSettings {
    public Long cacheSizeBytes;
}
