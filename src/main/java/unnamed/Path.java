package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An immutable database path; EMPTY is the root. Paths sort segment by segment, a prefix first. */
public final class Path implements Comparable<Path> {
    public static final Path EMPTY = new Path(new NodeName[0]);
    public final NodeName[] segments;

    private Path(NodeName[] segments) {
        this.segments = segments;
    }

    public Path(NodeName name) {
        this(new NodeName[] {name});
    }

    public Path(String path) {
        this(split(path));
    }

    private static NodeName[] split(String path) {
        List<NodeName> names = new ArrayList<>();
        // Empty segments are skipped, so "/a//b/" and "a/b" give the same path.
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                names.add(new NodeName(segment));
            }
        }
        return names.toArray(new NodeName[0]);
    }

    public Path child(NodeName name) {
        // Copies the array, so this path stays unchanged.
        NodeName[] longer = Arrays.copyOf(segments, segments.length + 1);
        longer[segments.length] = name;
        return new Path(longer);
    }

    /** The first segment, or null at the root. */
    public NodeName getFront() {
        return segments.length == 0 ? null : segments[0];
    }

    /** This path without its first segment. */
    public Path popFront() {
        // At the root min(1, 0) is 0, so popFront of EMPTY gives an empty path instead of
        // throwing.
        return new Path(Arrays.copyOfRange(segments, Math.min(1, segments.length), segments.length));
    }

    /** The rest of this path below prefix, or null when prefix does not start it. */
    public Path below(Path prefix) {
        int n = prefix.segments.length;
        // For example /a/b/c below /a gives /b/c, /a below /a gives EMPTY, and /a below /a/b gives
        // null.
        if (n > segments.length || !Arrays.equals(prefix.segments, 0, n, segments, 0, n)) {
            return null;
        }
        return new Path(Arrays.copyOfRange(segments, n, segments.length));
    }

    @Override
    public int compareTo(Path other) {
        return Arrays.compare(segments, other.segments);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Path && Arrays.equals(segments, ((Path) obj).segments);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, so paths with equal segments work as the same map key.
        return Arrays.hashCode(segments);
    }

    @Override
    public String toString() {
        if (segments.length == 0) {
            return "/";
        }
        StringBuilder path = new StringBuilder();
        for (NodeName segment : segments) {
            path.append('/').append(segment);
        }
        return path.toString();
    }
}
