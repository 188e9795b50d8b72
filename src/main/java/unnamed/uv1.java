package unnamed;

/** Holds one value: the key bytes of a cipher key, or the window layout backend. */
public final class uv1 {
    /**
     * Public and mutable, so holders can replace the value after construction.
     */
    public Object b;

    public uv1(Object b) {
        this.b = b;
    }
}
