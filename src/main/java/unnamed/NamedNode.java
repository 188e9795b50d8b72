/*
 * An immutable pair of a name and a node with value equality. Two shared instances, FIRST and
 * SECOND, pair the first and last names with their nodes.
 */
package unnamed;

public final class NamedNode {
    public final NodeName name;
    public final Node node;

    public static final NamedNode FIRST = new NamedNode(NodeName.FIRST, NodeConstants.FIRST_NODE);
    public static final NamedNode SECOND = new NamedNode(NodeName.LAST, Node.LAST_NODE);

    public NamedNode(NodeName name, Node node) {
        this.name = name;
        this.node = node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and any other type before the cast.
        if (obj == null || NamedNode.class != obj.getClass()) {
            return false;
        }
        NamedNode namedNode = (NamedNode) obj;
        return this.name.equals(namedNode.name) && this.node.equals(namedNode.node);
    }

    @Override
    public final int hashCode() {
        // Adds the node's hash to 31 times the hash of the name's value field.
        return this.node.hashCode() + (this.name.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NamedNode{name=" + this.name + ", node=" + this.node + "}";
    }
}
