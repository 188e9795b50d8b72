/*
 * A one-method callback that receives a result typed only as Object.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object result);
}
