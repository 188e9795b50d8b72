package unnamed;

public class DatabaseReference {
    public Object c;
    public Object b;
    public DatabaseReference(unnamed.Repo p0, unnamed.sm0 p1) {}
    public String m() { return null; }
    public unnamed.kg0 n() { return null; }
}
