package unnamed;

public class sm0 {
    public static unnamed.sm0 d;
    public sm0(unnamed.NodeName p0) {}
    public unnamed.sm0 r(unnamed.NodeName p0) { return null; }
    public unnamed.NodeName w() { return null; }
    public unnamed.sm0 z() { return null; }
}
