package unnamed;

public class PriorityUtils {
    public static unnamed.Node parsePriority(unnamed.sm0 p0, Object p1) { return null; }
}
