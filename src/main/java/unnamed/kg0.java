package unnamed;

public class kg0 {
    public Object c;
    public Object b;
    public Object J(Object p0, unnamed.Node p1) { return null; }
    public unnamed.Node F() { return null; }
}
