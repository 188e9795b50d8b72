package unnamed;

/** The empty creation extras. */
public final class EmptyCreationExtras extends CreationExtras {
    public static final EmptyCreationExtras b = new EmptyCreationExtras();
}
