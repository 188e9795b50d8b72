package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** Pending writes by path, relative to some location. */
public final class CompoundWrite {
    public final TreeMap<Path, Node> writes;

    public CompoundWrite(TreeMap<Path, Node> writes) {
        this.writes = writes;
    }

    /** The writes seen from path: a covering write cut to path, or the writes below it re-rooted. */
    public CompoundWrite childCompoundWrite(Path path) {
        TreeMap<Path, Node> child = new TreeMap<>();
        // A write at or above path covers it wholly, so the writes below it need not be merged.
        Node covering = getCompleteNode(path);
        if (covering != null) {
            child.put(Path.EMPTY, covering);
        } else {
            for (Map.Entry<Path, Node> entry : writes.entrySet()) {
                // Writes beside path give null and are left out, so only the writes under path
                // survive.
                Path rest = entry.getKey().below(path);
                if (rest != null) {
                    child.put(rest, entry.getValue());
                }
            }
        }
        return new CompoundWrite(child);
    }

    /** The complete node at path when a write covers it, otherwise null. */
    public Node getCompleteNode(Path path) {
        // Shorter prefixes sort first, so the highest covering write is the one used.
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            Path rest = path.below(entry.getKey());
            if (rest != null) {
                return entry.getValue().getChild(rest);
            }
        }
        return null;
    }

    /** Applies the writes to base in path order. */
    public Node s(Node base) {
        // Path order puts a parent before its children, so deeper writes land on top of shallower
        // ones.
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            base = base.updateChild(entry.getKey(), entry.getValue());
        }
        return base;
    }
}
