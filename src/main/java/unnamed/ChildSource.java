package unnamed;

/** Finds the child that follows reference in comparator order (before it when reverse). */
public interface ChildSource {
    NamedNode f(KeyComparator comparator, NamedNode reference, boolean reverse);
}
