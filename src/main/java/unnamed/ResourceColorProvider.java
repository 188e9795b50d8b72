/*
 * Wraps one int resource id as a value object: two instances are equal exactly when their ids
 * match, and both the hash and the string form come from that id alone.
 */
package unnamed;

public final class ResourceColorProvider {
    public final int resId;

    public ResourceColorProvider(int i) {
        this.resId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceColorProvider)) {
            return false;
        }
        return this.resId == ((ResourceColorProvider) obj).resId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    public final String toString() {
        return "ResourceColorProvider(resId=" + this.resId + ")";
    }
}
