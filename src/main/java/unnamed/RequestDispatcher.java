package unnamed;

public class RequestDispatcher {
    public Object sender;
    public void E(unnamed.zl1 p0, Object p1, String p2, Boolean p3, Object p4, unnamed.fk1 p5, unnamed.ej1 p6) {}
    public static void A(unnamed.RequestDispatcher p0, unnamed.um1 p1, unnamed.fk1 p2, unnamed.ej1 p3) {}
    public static void z(unnamed.st0 p0, unnamed.RequestDispatcher p1, unnamed.fk1 p2, unnamed.TaskWrapper p3, unnamed.zl1 p4) {}
}
