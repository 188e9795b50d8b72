/*
 * Interface whose single method, get(), yields an Object on demand.
 */
package unnamed;

public interface pd0 {
    Object get();
}
