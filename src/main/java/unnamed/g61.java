package unnamed;

public class g61 {
    public static void o(String p0, Object p1, unnamed.xk1 p2, unnamed.qk1 p3, unnamed.pd0 p4) {}
}
