package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Several merged roles: onDisconnect (b = Repo, c = path), a write-tree reference (b = path,
 * c = a g3 holding a CompoundWrite) and a view cache (a = the complete server snapshot, or null).
 */
public final class kg0 {
    public final Object a;
    public final Object b;
    public final Object c;

    public kg0(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** onDisconnect set: stores value with priority, to be written when the client goes offline. */
    public Task J(Object value, Node priority) {
        Path path = (Path) c;
        Repo repo = (Repo) b;
        // Checked on the caller's thread, so a bad path throws here instead of failing the task.
        TreeUtils.validateWritablePath(path);
        Node node = Node.of(value, priority);
        TaskSource taskSource = TaskUtils.newSource();
        // The value was converted above, so later changes to a map or list passed in are not seen.
        repo.q(() -> repo.onDisconnectSetValue(path, node, taskSource));
        return taskSource.task;
    }

    public Node F() {
        // Throws ClassCastException unless this kg0 is a view cache, whose a is a Node or null.
        return (Node) a;
    }
}
