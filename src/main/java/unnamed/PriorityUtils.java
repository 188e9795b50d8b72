package unnamed;

public final class PriorityUtils {
    /** null gives no priority, a String a leaf, a number a Double leaf. */
    public static Node parsePriority(Path path, Object value) {
        if (value instanceof Number) {
            // Making the number a Double first keeps it a double in Node.of, so 5 becomes 5.0.
            value = ((Number) value).doubleValue();
        }
        return Node.of(value, null);
    }
}
