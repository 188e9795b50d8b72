package unnamed;

/** Visits one node of a kind-9 path tree (the Repo's purge). */
public interface hu0 {
    void b(TaskWrapper tree, Object argument);
}
