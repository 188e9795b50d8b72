package unnamed;

public class y31 {
    public unnamed.xm0 g;
    public unnamed.DbLog h;
    public java.util.List l(unnamed.js0 p0, Object p1, unnamed.fk p2, boolean p3) { return null; }
    public unnamed.o41 m(unnamed.js0 p0) { return null; }
}
