package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class TreeUtils {
    /** Locations whose first key starts with "." (such as ".info") are read-only. */
    public static void validateWritablePath(sm0 path) {
        NodeName front = path.w();
        if (front != null && front.value.startsWith(".")) {
            throw new IllegalArgumentException("Invalid write location: " + path);
        }
    }

    /** Each key is a path relative to the reference; a null value removes the child. */
    public static TreeMap<sm0, Node> parseUpdates(sm0 path, Map<?, ?> values) {
        TreeMap<sm0, Node> merge = new TreeMap<>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            merge.put(new sm0((String) entry.getKey()), Node.of(entry.getValue(), null));
        }
        return merge;
    }
}
