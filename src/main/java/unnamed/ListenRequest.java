package unnamed;

/** A listen request for query a. */
public final class ListenRequest {
    public final QuerySpec a;

    public ListenRequest(QuerySpec a) {
        this.a = a;
    }
}
