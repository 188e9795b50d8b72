package unnamed;

import java.util.Map;
import java.util.TreeMap;

public final class TreeUtils {
    /** Locations whose first key starts with "." (such as ".info") are read-only. */
    public static void validateWritablePath(Path path) {
        NodeName front = path.getFront();
        // Only the first key is checked: /a/.b and the root pass, and /.info/x throws.
        if (front != null && front.value.startsWith(".")) {
            throw new IllegalArgumentException("Invalid write location: " + path);
        }
    }

    /** Each key is a path relative to the reference; a null value removes the child. */
    public static TreeMap<Path, Node> parseUpdates(Path path, Map<?, ?> values) {
        TreeMap<Path, Node> merge = new TreeMap<>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            // Keys are split on "/" like any path, so "a/b" targets a grandchild; a key that is
            // not a String throws ClassCastException.
            merge.put(new Path((String) entry.getKey()), Node.of(entry.getValue(), null));
        }
        return merge;
    }
}
