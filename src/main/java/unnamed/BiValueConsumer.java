/*
 * Declares a callback that takes two untyped values and returns nothing.
 */
package unnamed;

public interface BiValueConsumer {
    void accept(Object obj, Object obj2);
}
