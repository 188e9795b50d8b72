package unnamed;

public class DatabaseConfig {
    public void setLogLevel(int p0) {}
}
