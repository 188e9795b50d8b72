package unnamed;

public class t50 {
    public int compare(unnamed.NamedNode p0, unnamed.NamedNode p1) { return 0; }
}
