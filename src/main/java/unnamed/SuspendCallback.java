/*
 * A suspend-function frame that holds saved state, an iterator and the last result while
 * SuspendOps.execute runs.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendCallback extends BaseContinuation {
    public Serializable savedState;
    public Iterator iterator;
    public Object result;
    public int label;

    public SuspendCallback(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then passes this frame back into
        // SuspendOps.execute.
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.execute(null, null, this);
    }
}
