/*
 * Robolectric tests for the realtime database plugin, driven by sending argument lists to
 * PluginCallDispatcher message types and reading instances back from DatabaseRegistry. Many
 * replies arrive only after the main looper runs, so tests idle it explicitly, sometimes for a set
 * number of milliseconds. The later tests use TaskWrapper as a path tree, a next-child finder over
 * pending writes, a listen-completion handler and a per-thread slot, and check NamedNode equality.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The reply to a successful call: a one-element list holding null.
     */
    static final List<Object> OK = Collections.singletonList(null);

    static PigeonArgs args(String app, Long cache) {
        PigeonArgs a = new PigeonArgs();
        a.appName = app;
        a.databaseURL = "https://x.firebaseio.com";
        a.settings = new PigeonSettings();
        a.settings.cacheSizeBytes = cache;
        return a;
    }

    /**
     * Collects each reply, and some replies come only after idle.
     */
    static List<Object> call(int type, Object... in) {
        List<Object> r = new ArrayList<>();
        new PluginCallDispatcher(type).handleMessage(Arrays.asList(in), r::add);
        return r;
    }

    /**
     * An error reply is a list whose second element is the error text.
     */
    static String err(List<Object> r) {
        return ((List<?>) r.get(0)).get(1).toString();
    }

    static String key(int type, PigeonArgs a, String in) {
        return ((StringResult) ((List<?>) call(type, a, in).get(0)).get(0)).path;
    }

    static DataUpdate upd(String path, Object value, Object priority) {
        DataUpdate u = new DataUpdate();
        u.path = path;
        u.value = value;
        u.priority = priority;
        return u;
    }

    /**
     * Reads the repo's local data.
     */
    static Node at(PigeonArgs a, String path) {
        return DatabaseRegistry.getDatabase(a).repo.data.getChild(new Path(path));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Types 8, 9 and 10 queue a set, a set with priority and a child update for disconnect.
     * Nothing is written until type 4 takes the database offline and applies them.
     */
    @Test
    public void onDisconnectOpsRunOnGoOffline() {
        PigeonArgs a = args("d1", null);
        assertEquals(OK, call(0, a, 2000000L).get(0));
        MapUpdate m = new MapUpdate();
        m.path = "x";
        m.values = Map.of("a", 1, "b/c", 2);
        List<Object> r = call(10, a, m);
        call(8, a, upd("s/u", "off", null));
        call(9, a, upd("s/v", "on", "p"));
        call(9, a, upd("s/w", "on", 5));
        // A write under .info is rejected at once, without waiting for the looper.
        assertEquals("java.lang.IllegalArgumentException: Invalid write location: /.info/x", err(call(8, a, upd(".info/x", 1, null))));
        idle(0);
        assertEquals(List.of(OK), r);
        assertTrue(at(a, "/").isEmpty());
        assertEquals(OK, call(4, a).get(0));
        assertEquals("{u=off, v=on, w=on}", at(a, "s").toString());
        assertEquals("p", at(a, "s/v").priority.value);
        assertEquals(5.0, at(a, "s/w").priority.value);
        // The "b/c" key becomes a nested map and integers are stored as longs, just as priority 5
        // became 5.0.
        assertEquals(Node.of(Map.of("a", 1L, "b", Map.of("c", 2L)), null), at(a, "x"));
        List<List<Object>> parked = List.of(call(10, a, m), call(8, a, upd("s/u", 1, null)), call(9, a, upd("s/u", 1, 2)));
        // Type 6 cancels the writes queued after going offline, and each reply reports the
        // cancellation.
        call(6, a);
        idle(0);
        for (List<Object> p : parked) {
            assertTrue(err(p).endsWith("The write was canceled by the user."));
        }
        // The cache size from the first type 0 call stays in the config.
        assertEquals(2000000L, DatabaseRegistry.getDatabase(a).config.cacheSizeBytes);
    }

    @Test
    public void settingsFreezeAndRefKeys() {
        PigeonArgs a = args("cfg", 5L);
        DatabaseInstance db = DatabaseRegistry.getDatabase(a);
        call(0, a, 7L);
        // The size 5 from the args' settings remains after a type 0 call with 7.
        assertEquals(5L, db.config.cacheSizeBytes);
        call(1, a, false);
        // false sets log level 5 and true sets 1.
        assertEquals(5, db.config.logLevel);
        call(1, a, true);
        assertEquals(1, db.config.logLevel);
        call(2, a, "127.0.0.1", 9000L);
        assertEquals(9000, db.emulatorSettings.port);
        // Type 3 returns the last path segment as the key, and "/" for the root or a null path.
        assertEquals("u1", key(3, a, "users/u1"));
        assertEquals("/", key(3, a, null));
        assertEquals("/", key(3, a, "/"));
        // Type 5 accepts a URL on the same host in any letter case, and rejects another host or a
        // bare path.
        assertEquals("b", key(5, a, "https://X.firebaseio.com/a/b"));
        for (String url : Arrays.asList("https://y.firebaseio.com/a", "/a")) {
            assertTrue(err(call(5, a, url)).startsWith("java.lang.IllegalArgumentException: Invalid URL"));
        }
        // Once references exist, each settings call fails with a message naming its setter.
        assertTrue(err(call(0, args("cfg", null), 7L)).contains("Calls to setPersistenceCacheSizeBytes() must be made before"));
        assertTrue(err(call(1, a, true)).contains("setLogLevel()"));
        assertTrue(err(call(2, a, "h", 1L)).contains("Cannot call useEmulator()"));
    }

    @Test
    public void setPriorityTimeoutAndPurge() {
        PigeonArgs a = args("prio", null);
        DatabaseInstance db = DatabaseRegistry.getDatabase(a);
        db.ensureRepo();
        db.repo.data = Node.of(Map.of("a", 1, "b", 2), null);
        // Type 7 sets only the priority. One OK reply follows the next idle, and none comes later.
        List<Object> r = call(7, a, upd("a", null, 3));
        idle(0);
        assertEquals(List.of(OK), r);
        assertEquals(3.0, at(a, "a").priority.value);
        idle(3000);
        assertEquals(1, r.size());
        assertTrue(err(call(7, a, upd(".info/x", null, 1))).contains("Invalid write location"));
        call(4, a);
        r = call(7, a, upd("a", null, 4));
        // While offline, the priority reply waits 3000 ms: nothing has arrived at 2999 ms, and OK
        // arrives 1 ms later.
        idle(2999);
        List<Object> purged = call(7, a, upd("b", null, "z"));
        assertTrue(r.isEmpty());
        idle(1);
        assertEquals(List.of(OK), r);
        // Type 6 cancels the write still queued and empties the pending tree, while a keeps
        // priority 3.0.
        assertEquals(OK, call(6, a).get(0));
        idle(0);
        assertEquals(1, purged.size());
        assertTrue(err(purged).endsWith("The write was canceled by the user."));
        assertTrue(((TreeNode) db.repo.pending.tertiary).a.isEmpty());
        assertEquals(3.0, at(a, "a").priority.value);
    }

    @Test
    public void pathTree() {
        TaskWrapper root = new TaskWrapper(null, null, new TreeNode(), 9);
        // pushPath makes nodes without linking them into their parent. prune links a node once it
        // holds a value and unlinks it when it is empty again, so the root ends up empty.
        TaskWrapper ab = root.pushPath(new Path("a/b"));
        assertTrue(((TreeNode) root.tertiary).a.isEmpty());
        ((TreeNode) ab.tertiary).b = "v";
        ab.prune();
        TaskWrapper ac = root.pushPath(new Path("a/c"));
        ((TreeNode) ac.tertiary).b = "w";
        ac.prune();
        // toString indents one tab per level and prints each node's value.
        assertTrue(root.toString().startsWith("<anon>\n\t<value>: null\n\ta:\n"));
        List<String> seen = new ArrayList<>();
        // true also visits the node itself, so the root "/" appears. false visits only
        // descendants.
        root.dispatchToChildren(new TreeTraversal("!", (TreeVisitor) (t, arg) -> seen.add("" + t.getPath() + arg)), true);
        seen.sort(null);
        assertEquals(List.of("/!", "/a!", "/a/b!", "/a/c!"), seen);
        seen.clear();
        root.dispatchToChildren(new TreeTraversal("", (TreeVisitor) (t, arg) -> seen.add("" + t.getPath())), false);
        seen.sort(null);
        assertEquals(List.of("/a", "/a/b", "/a/c"), seen);
        ((TreeNode) ab.tertiary).b = null;
        ab.prune();
        ((TreeNode) ac.tertiary).b = null;
        ac.prune();
        assertTrue(root.toString().endsWith("\t<empty>"));
        // A node made with a null first argument under root fails an assertion in getPath.
        assertThrows(AssertionError.class, () -> new TaskWrapper(null, root, new TreeNode(), 9).getPath());
    }

    static NamedNode named(String key) {
        return new NamedNode(new NodeName(key), NodeConstants.FIRST_NODE);
    }

    /**
     * f returns the child next to the given one in key order, merging pending writes at the query
     * path with the view. The boolean reverses the direction.
     */
    @Test
    public void nextChild() {
        TreeMap<Path, Node> w = new TreeMap<>();
        w.put(new Path("a"), Node.of(Map.of("x", 1, "10", 2, "2", 3), null));
        w.put(new Path("b/p"), Node.of(5, null));
        g3 writes = new g3(new CompoundWrite(w));
        KeyComparator byKey = new KeyComparator();
        kg0 none = new kg0(null, null, null);
        TaskWrapper f = new TaskWrapper(new kg0(null, new Path("a"), writes), none, null, 2);
        // Numeric keys sort as numbers and before other keys, so after 2 comes 10, before 10 comes
        // 2, and nothing follows x.
        assertEquals("10", f.f(byKey, named("2"), false).name.value);
        assertEquals("2", f.f(byKey, named("10"), true).name.value);
        assertNull(f.f(byKey, named("x"), false));
        kg0 view = new kg0(Node.of(Map.of("q", 1), null), null, null);
        f = new TaskWrapper(new kg0(null, new Path("b"), writes), view, null, 2);
        // Under b, the pending write p comes first, with its value read as a long, then q from the
        // view. Under c, no child is found.
        assertEquals(new NamedNode(new NodeName("p"), Node.of(5L, null)), f.f(byKey, NamedNode.FIRST, false));
        assertEquals("q", f.f(byKey, named("p"), false).name.value);
        f = new TaskWrapper(new kg0(null, new Path("c"), writes), none, null, 2);
        assertNull(f.f(byKey, NamedNode.FIRST, false));
    }

    @Test
    public void listenCompletion() {
        SyncTree sync = new SyncTree();
        QuerySpec q = new QuerySpec(new Path("a"), null);
        // With no error, the listen is marked complete by path for a default query and by tag for
        // a tagged one, and no events are returned.
        assertTrue(new TaskWrapper(sync, new ListenRequest(q)).handleListenError(null).isEmpty());
        assertTrue(sync.completed.contains(new Path("/a/")));
        ListenTag tag = new ListenTag();
        QuerySpec limited = new QuerySpec(new Path("a"), "lim");
        sync.tags.put(limited, tag);
        new TaskWrapper(sync, new ListenRequest(limited)).handleListenError(null);
        assertTrue(sync.completed.contains(tag));
        List<Object> got = new ArrayList<>();
        sync.registrations.put(q, List.of(got::add, got::add));
        // An error removes every registration for the query and returns one event per
        // registration, and the events do nothing until the caller runs them.
        List<?> events = new TaskWrapper(sync, new ListenRequest(new QuerySpec(new Path("a"), null))).handleListenError(new DatabaseError("Permission denied"));
        assertTrue(got.isEmpty() && sync.registrations.isEmpty());
        events.forEach(e -> ((Runnable) e).run());
        assertEquals(2, got.size());
        assertEquals("Listen at /a failed: DatabaseError: Permission denied", ShadowLog.getLogsForTag("SyncTree").get(0).msg);
    }

    /**
     * Each thread sees only its own value, starting from null, and the last set wins, while main
     * keeps "main".
     */
    @Test
    public void perThreadValues() throws Exception {
        TaskWrapper slot = new TaskWrapper(4);
        slot.setThreadLocal("main");
        List<Object> seen = new ArrayList<>();
        Thread t = new Thread(() -> { slot.setThreadLocal("w1"); seen.add(slot.get()); });
        t.start();
        t.join();
        t = new Thread(() -> { seen.add(slot.get()); slot.setThreadLocal("w2"); slot.setThreadLocal("w3"); seen.add(slot.get()); });
        t.start();
        t.join();
        assertEquals(Arrays.asList("w1", null, "w3"), seen);
        assertEquals("main", slot.get());
    }

    @Test
    public void namedNode() {
        NamedNode a = new NamedNode(new NodeName("a"), Node.of(1, null));
        // Integer 1 and long 1 nodes compare equal and hash alike.
        NamedNode same = new NamedNode(new NodeName("a"), Node.of(1L, null));
        assertEquals(a, same);
        assertEquals(a.hashCode(), same.hashCode());
        assertNotEquals(NamedNode.FIRST, NamedNode.SECOND);
        // SECOND differs from a pair of NodeName.LAST and FIRST_NODE.
        assertNotEquals(NamedNode.SECOND, new NamedNode(NodeName.LAST, NodeConstants.FIRST_NODE));
        assertEquals("NamedNode{name=a, node=1}", a.toString());
    }
}
