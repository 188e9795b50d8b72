package unnamed;

import java.util.Map;
import java.util.TreeMap;

/** Pending writes by path, relative to some location. */
public final class ve {
    public final TreeMap<sm0, Node> writes;

    public ve(TreeMap<sm0, Node> writes) {
        this.writes = writes;
    }

    /** The writes seen from path: a covering write cut to path, or the writes below it re-rooted. */
    public ve u(sm0 path) {
        TreeMap<sm0, Node> child = new TreeMap<>();
        Node covering = x(path);
        if (covering != null) {
            child.put(sm0.d, covering);
        } else {
            for (Map.Entry<sm0, Node> entry : writes.entrySet()) {
                sm0 rest = entry.getKey().below(path);
                if (rest != null) {
                    child.put(rest, entry.getValue());
                }
            }
        }
        return new ve(child);
    }

    /** The complete node at path when a write covers it, otherwise null. */
    public Node x(sm0 path) {
        for (Map.Entry<sm0, Node> entry : writes.entrySet()) {
            sm0 rest = path.below(entry.getKey());
            if (rest != null) {
                return entry.getValue().getChild(rest);
            }
        }
        return null;
    }

    /** Applies the writes to base in path order. */
    public Node s(Node base) {
        for (Map.Entry<sm0, Node> entry : writes.entrySet()) {
            base = base.updateChild(entry.getKey(), entry.getValue());
        }
        return base;
    }
}
