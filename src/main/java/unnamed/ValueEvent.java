/*
 * Runnable that writes a stored priority node at a reference's location each time it runs.
 */
package unnamed;

/** Kind 1: writes the priority of a reference. */
public final class ValueEvent implements Runnable {
    public final DatabaseReference reference;
    public final Node priority;
    public final TaskSource taskSource;

    public ValueEvent(DatabaseReference reference, Node priority, TaskSource taskSource, int kind) {
        this.reference = reference;
        this.priority = priority;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        // Writes the priority as the value of the reference path's ".priority" child through the
        // Repo, which is the path form Node.updateChild treats as a priority write, and passes the
        // task source along.
        reference.b.setValue(reference.c.child(new NodeName(".priority")), priority, taskSource);
    }
}
