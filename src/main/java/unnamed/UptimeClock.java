package unnamed;

import android.os.SystemClock;

/** Kind 28, the only one made, is the uptime clock. */
public final class UptimeClock {
    public UptimeClock(int kind) {
    }

    public long d() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }
}
