package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The sync tree's listen bookkeeping: tags and registrations per query, completed listens. */
public final class y31 {
    public final xm0 g = new xm0();
    public final DbLog h = new DbLog();
    public final HashMap<js0, o41> tags = new HashMap<>();
    public final HashMap<js0, List<ResultConsumer>> registrations = new HashMap<>();
    // Tags (tagged listens) and paths (untagged) whose listen completed.
    public final HashSet<Object> completed = new HashSet<>();

    public o41 m(js0 query) {
        return tags.get(query);
    }

    /** Removes the query's listens; the Runnables hand error to each registration. */
    public List<Runnable> l(js0 query, Object registration, fk error, boolean unused) {
        tags.remove(query);
        List<Runnable> events = new ArrayList<>();
        List<ResultConsumer> removed = registrations.remove(query);
        if (removed != null) {
            for (ResultConsumer consumer : removed) {
                events.add(() -> consumer.accept(error));
            }
        }
        return events;
    }
}
