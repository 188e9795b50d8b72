/*
 * Base for a random-access protobuf list whose subclasses must add floats and remove by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class MutableRandomAccessList extends ProtobufList implements RandomAccess, Sized {
    /**
     * Passes false to the ProtobufList constructor.
     */
    protected MutableRandomAccessList() {
        super(false);
    }

    public abstract void addFloat(float f);

    public abstract void removeAt(int i);
}
