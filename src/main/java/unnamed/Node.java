/*
 * Represents database data as an immutable tree built from plain Java values. The of method turns
 * lists, maps and numbers into children and leaves, getChild walks a path, and updateChild returns
 * a new tree with one location replaced. Results that come out empty are replaced by
 * NodeConstants.FIRST_NODE, and LAST_NODE is a sentinel compared only by identity. Children live
 * in a TreeMap, so iteration yields NamedNodes in NodeName order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** An immutable snapshot: a leaf value or children, and a priority (null for none). */
public final class Node implements Iterable<NamedNode> {
    // Sorts after every node; equal only to itself.
    public static final Node LAST_NODE = new Node(null, new TreeMap<>(), null);
    public final Object value;
    public final TreeMap<NodeName, Node> children;
    public final Node priority;

    public Node(Object value, TreeMap<NodeName, Node> children, Node priority) {
        this.value = value;
        this.children = children;
        this.priority = priority;
    }

    /** Maps give children (empty ones dropped), lists children "0", "1", ...; whole numbers are Longs. */
    public static Node of(Object value, Node priority) {
        TreeMap<NodeName, Node> children = new TreeMap<>();
        if (value instanceof List) {
            // Each item is keyed by the map's size before insertion, so [a, b, c] gets the keys
            // "0", "1" and "2"; the LinkedHashMap keeps that order for the map branch below.
            Map<String, Object> items = new LinkedHashMap<>();
            for (Object item : (List<?>) value) {
                items.put(String.valueOf(items.size()), item);
            }
            value = items;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Children are built recursively with no priority, and a child whose node reports
                // empty is not stored.
                Node child = of(entry.getValue(), null);
                if (!child.isEmpty()) {
                    children.put(new NodeName(String.valueOf(entry.getKey())), child);
                }
            }
            // A map's own value is discarded, so the node holds only children.
            value = null;
        } else if (value instanceof Number) {
            Number number = (Number) value;
            // Double and Float stay floating point; every other Number becomes a Long, so Integer
            // 3 gives 3 and BigDecimal 2.7 gives 2.
            value = value instanceof Double || value instanceof Float ? (Object) number.doubleValue() : (Object) number.longValue();
        }
        Node node = new Node(value, children, null);
        // Only a non-empty node gets a priority, and withPriority turns a null or empty priority
        // into none.
        return node.isEmpty() ? NodeConstants.FIRST_NODE : node.withPriority(priority);
    }

    public boolean isEmpty() {
        // LAST_NODE has no value and no children, yet it is never treated as empty.
        return this != LAST_NODE && value == null && children.isEmpty();
    }

    private Node withPriority(Node newPriority) {
        return new Node(value, children, newPriority == null || newPriority.isEmpty() ? null : newPriority);
    }

    public Node getChild(Path path) {
        Node node = this;
        for (NodeName segment : path.segments) {
            // A missing segment yields FIRST_NODE, and the walk continues from it for any
            // remaining segments.
            node = node.children.getOrDefault(segment, NodeConstants.FIRST_NODE);
        }
        return node;
    }

    /** Writes node at path; a last key ".priority" sets the priority, and an empty node removes. */
    public Node updateChild(Path path, Node node) {
        NodeName front = path.getFront();
        if (front == null) {
            return node;
        }
        Path rest = path.popFront();
        // Only a final ".priority" segment sets the priority; an empty node never takes one and is
        // returned unchanged.
        if (front.value.equals(".priority") && rest.getFront() == null) {
            return isEmpty() ? this : withPriority(node);
        }
        Node old = children.getOrDefault(front, NodeConstants.FIRST_NODE);
        Node child = old.updateChild(rest, node);
        // Returning this when the rebuilt child is equal skips copying the map and keeps the same
        // instance for writes that change nothing.
        if (child.equals(old)) {
            return this;
        }
        // The children map is copied, so this node stays unchanged.
        TreeMap<NodeName, Node> updated = new TreeMap<>(children);
        if (child.isEmpty()) {
            updated.remove(front);
        } else {
            updated.put(front, child);
        }
        // Removing the last child collapses the result to FIRST_NODE. A rebuilt node keeps its
        // priority but drops any leaf value, so writing under a leaf turns that leaf into a
        // parent.
        return updated.isEmpty() ? NodeConstants.FIRST_NODE : new Node(null, updated, priority);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> named = new ArrayList<>();
        for (Map.Entry<NodeName, Node> entry : children.entrySet()) {
            named.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return named.iterator();
    }

    @Override
    public boolean equals(Object obj) {
        // Any comparison with the same object, a non-Node or LAST_NODE falls back to identity, so
        // a non-Node always gives false.
        if (this == obj || !(obj instanceof Node) || this == LAST_NODE || obj == LAST_NODE) {
            return this == obj;
        }
        Node other = (Node) obj;
        return Objects.equals(value, other.value) && children.equals(other.children) && Objects.equals(priority, other.priority);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal nodes hash alike.
        return Objects.hash(value, children, priority);
    }

    @Override
    public String toString() {
        // A leaf prints its value, and any other node prints its children map.
        return String.valueOf(value != null ? value : children);
    }
}
