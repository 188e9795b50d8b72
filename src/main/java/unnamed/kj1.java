package unnamed;

public class kj1 implements unnamed.xk1 {
    public kj1(int p0, unnamed.TaskWrapper p1, unnamed.fk1 p2) {}
    public void q(unnamed.qk1 p0) {}
    public void zza(String p0) {}
    public Object c(unnamed.AuthOperation p0) { return null; }
}
