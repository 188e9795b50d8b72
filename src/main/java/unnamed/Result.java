package unnamed;

/** The outcome of a call: a value, or a Failure. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
