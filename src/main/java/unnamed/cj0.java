package unnamed;

/** Finds the child that follows reference in comparator order (before it when reverse). */
public interface cj0 {
    NamedNode f(t50 comparator, NamedNode reference, boolean reverse);
}
