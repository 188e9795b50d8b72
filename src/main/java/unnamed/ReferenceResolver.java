/*
 * Resolves a string to an aw0 and, as an AutoCloseable, can be closed after use.
 */
package unnamed;

public interface ReferenceResolver extends AutoCloseable {
    aw0 resolve(String str);
}
