package unnamed;

import java.util.HashMap;

/** Event builder: name a, code b, payload c, event time d, uptime e, metadata f. */
public final class EventBuilder {
    public String a;
    public Object b;
    public EncodedPayload c;
    public long d;
    public long e;
    public HashMap f;

    /** The built event: a new EventBuilder with the same values. */
    public EventBuilder build() {
        // This is a shallow copy: both builders share map f, so a change to it shows in each.
        EventBuilder event = new EventBuilder();
        event.a = a;
        event.b = b;
        event.c = c;
        event.d = d;
        event.e = e;
        event.f = f;
        return event;
    }
}
