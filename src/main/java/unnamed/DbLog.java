/*
 * Writes warning messages to the Android log under the "SyncTree" tag.
 */
package unnamed;

import android.util.Log;

public final class DbLog {
    public void L(String message) {
        Log.w("SyncTree", message);
    }
}
