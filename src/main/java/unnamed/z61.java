package unnamed;

/** Event transport: wall clock a, uptime clock b, scheduler c, uploader d, its own provider e. */
public final class z61 {
    public final yi a;
    public final ws0 b;
    public final fl c;
    public final st0 d;
    public final my0 e;

    public z61(yi wallClock, ws0 uptimeClock, fl scheduler, st0 uploader, my0 provider) {
        this.a = wallClock;
        this.b = uptimeClock;
        this.c = scheduler;
        this.d = uploader;
        this.e = provider;
    }
}
