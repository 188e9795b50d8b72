package unnamed;

import java.util.HashMap;

/** Event builder: name a, code b, payload c, event time d, uptime e, metadata f. */
public final class t5 {
    public String a;
    public Object b;
    public ep c;
    public long d;
    public long e;
    public HashMap f;

    /** The built event: a new t5 with the same values. */
    public t5 b() {
        t5 event = new t5();
        event.a = a;
        event.b = b;
        event.c = c;
        event.d = d;
        event.e = e;
        event.f = f;
        return event;
    }
}
