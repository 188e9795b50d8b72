package unnamed;

/** A client event to log, wrapping its payload. */
public final class ClientEvent {
    public final EventPayload payload;

    public ClientEvent(EventPayload payload) {
        this.payload = payload;
    }
}
