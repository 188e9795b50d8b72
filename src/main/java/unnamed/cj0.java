package unnamed;

public interface cj0 {
    unnamed.NamedNode f(unnamed.t50 p0, unnamed.NamedNode p1, boolean p2);
}
