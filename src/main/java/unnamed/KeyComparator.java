package unnamed;

import java.util.Comparator;

/** Orders named nodes by key. */
public final class KeyComparator implements Comparator<NamedNode> {
    @Override
    public int compare(NamedNode a, NamedNode b) {
        // Only names are compared, so two children with equal names compare equal whatever their
        // values.
        return a.name.compareTo(b.name);
    }
}
