package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An immutable database path; d is the root. Paths sort segment by segment, a prefix first. */
public final class sm0 implements Comparable<sm0> {
    public static final sm0 d = new sm0(new NodeName[0]);
    public final NodeName[] segments;

    private sm0(NodeName[] segments) {
        this.segments = segments;
    }

    public sm0(NodeName name) {
        this(new NodeName[] {name});
    }

    public sm0(String path) {
        this(split(path));
    }

    private static NodeName[] split(String path) {
        List<NodeName> names = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                names.add(new NodeName(segment));
            }
        }
        return names.toArray(new NodeName[0]);
    }

    public sm0 r(NodeName name) {
        NodeName[] longer = Arrays.copyOf(segments, segments.length + 1);
        longer[segments.length] = name;
        return new sm0(longer);
    }

    /** The first segment, or null at the root. */
    public NodeName w() {
        return segments.length == 0 ? null : segments[0];
    }

    /** This path without its first segment. */
    public sm0 z() {
        return new sm0(Arrays.copyOfRange(segments, Math.min(1, segments.length), segments.length));
    }

    /** The rest of this path below prefix, or null when prefix does not start it. */
    public sm0 below(sm0 prefix) {
        int n = prefix.segments.length;
        if (n > segments.length || !Arrays.equals(prefix.segments, 0, n, segments, 0, n)) {
            return null;
        }
        return new sm0(Arrays.copyOfRange(segments, n, segments.length));
    }

    @Override
    public int compareTo(sm0 other) {
        return Arrays.compare(segments, other.segments);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof sm0 && Arrays.equals(segments, ((sm0) obj).segments);
    }

    @Override
    public int hashCode() {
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
