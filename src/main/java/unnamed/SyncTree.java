package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The sync tree's listen bookkeeping: tags and registrations per query, completed listens. */
public final class SyncTree {
    public final SyncRunner runner = new SyncRunner();
    public final DbLog h = new DbLog();
    public final HashMap<QuerySpec, ListenTag> tags = new HashMap<>();
    public final HashMap<QuerySpec, List<ResultConsumer>> registrations = new HashMap<>();
    // Tags (tagged listens) and paths (untagged) whose listen completed.
    public final HashSet<Object> completed = new HashSet<>();

    public ListenTag m(QuerySpec query) {
        // Returns null when the query has no tag.
        return tags.get(query);
    }

    /** Removes the query's listens; the Runnables hand error to each registration. */
    public List<Runnable> l(QuerySpec query, Object registration, DatabaseError error, boolean unused) {
        // The error events are returned without being run, so no registration hears anything until
        // the caller runs them.
        tags.remove(query);
        List<Runnable> events = new ArrayList<>();
        List<ResultConsumer> removed = registrations.remove(query);
        if (removed != null) {
            for (ResultConsumer consumer : removed) {
                // Each Runnable captures its own consumer; a query with no registrations gives an
                // empty list.
                events.add(() -> consumer.accept(error));
            }
        }
        return events;
    }
}
