package unnamed;

/** A tree traversal: the argument b handed to the visitor c (an TreeVisitor). */
public final class TreeTraversal {
    public final Object b;
    public final Object c;

    public TreeTraversal(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
