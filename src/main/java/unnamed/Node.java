package unnamed;

public class Node implements Iterable<NamedNode> {
    public java.util.Iterator<NamedNode> iterator() { return null; }
    public static unnamed.Node LAST_NODE;
}
