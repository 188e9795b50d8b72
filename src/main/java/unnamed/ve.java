package unnamed;

public class ve {
    public unnamed.ve u(unnamed.sm0 p0) { return null; }
    public unnamed.Node x(unnamed.sm0 p0) { return null; }
    public unnamed.Node s(unnamed.Node p0) { return null; }
}
