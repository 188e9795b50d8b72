package unnamed;

/** Mutable creation extras, starting as a copy of others. */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras initial) {
        a.putAll(initial.a);
    }
}
