package unnamed;

public class z61 {
    public unnamed.fl c;
    public unnamed.yi a;
    public unnamed.ws0 b;
    public z61(unnamed.yi p0, unnamed.ws0 p1, unnamed.fl p2, unnamed.st0 p3, unnamed.my0 p4) {}
}
