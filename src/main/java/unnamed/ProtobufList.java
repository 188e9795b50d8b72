package unnamed;

import java.util.AbstractList;

/** Base of protobuf's lists. */
public abstract class ProtobufList<E> extends AbstractList<E> {
    public ProtobufList(boolean mutable) {
    }
}
