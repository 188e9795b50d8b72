package unnamed;

public class DbLog {
    public void L(String p0) {}
}
