/*
 * Shares a single empty ThreadValueTable built from zero-length key and value arrays.
 */
package unnamed;

public final class ThreadValueTables {
    public static final ThreadValueTable EMPTY = new ThreadValueTable(new long[0], new Object[0]);
}
