package unnamed;

public class t5 {
    public java.util.HashMap f;
    public long d;
    public long e;
    public String a;
    public unnamed.ep c;
    public Object b;
    public Object b() { return null; }
}
