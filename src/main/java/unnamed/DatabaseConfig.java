/*
 * Mutable database settings: a log level and a persistence cache size in bytes.
 */
package unnamed;

public final class DatabaseConfig {
    public int logLevel;
    public long cacheSizeBytes;

    public void setLogLevel(int level) {
        this.logLevel = level;
    }
}
