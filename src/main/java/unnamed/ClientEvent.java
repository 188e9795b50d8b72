package unnamed;

/** A client event to log, wrapping its payload. */
public final class ClientEvent {
    public final EventPayload a;

    public ClientEvent(EventPayload payload) {
        this.a = payload;
    }
}
