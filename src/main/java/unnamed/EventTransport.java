package unnamed;

/** Event transport: wall clock a, uptime clock b, scheduler c, uploader d, its own provider e. */
public final class EventTransport {
    public final yi a;
    public final UptimeClock b;
    public final EventScheduler c;
    public final st0 d;
    public final my0 e;

    /**
     * Stores the five parts as given; nothing is checked or started here.
     */
    public EventTransport(yi wallClock, UptimeClock uptimeClock, EventScheduler scheduler, st0 uploader, my0 provider) {
        this.a = wallClock;
        this.b = uptimeClock;
        this.c = scheduler;
        this.d = uploader;
        this.e = provider;
    }
}
