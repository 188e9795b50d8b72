package unnamed;

public interface hu0 {
    void b(unnamed.TaskWrapper p0, Object p1);
}
