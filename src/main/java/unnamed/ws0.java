package unnamed;

import android.os.SystemClock;

/** Kind 28, the only one made, is the uptime clock. */
public final class ws0 {
    public ws0(int kind) {
    }

    public long d() {
        return SystemClock.elapsedRealtime();
    }
}
