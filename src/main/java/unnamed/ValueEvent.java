package unnamed;

public class ValueEvent implements Runnable {
    public ValueEvent(unnamed.DatabaseReference p0, unnamed.Node p1, unnamed.TaskSource p2, int p3) {}
    public void run() {}
}
