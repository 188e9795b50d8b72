package unnamed;

public class TreeUtils {
    public static void validateWritablePath(unnamed.sm0 p0) {}
    public static java.util.TreeMap parseUpdates(unnamed.sm0 p0, java.util.Map p1) { return null; }
}
