package unnamed;

public class ws0 {
    public long d() { return 0; }
    public ws0(int p0) {}
}
