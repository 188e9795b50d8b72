package unnamed;

/** Owner of the pending requests, keyed by request id. */
public final class RequestOwner {
    public final PendingRequestMap a = new PendingRequestMap();
}
