package unnamed;

/** Visits one node of a kind-9 path tree (the Repo's purge). */
public interface TreeVisitor {
    void b(TaskWrapper tree, Object argument);
}
