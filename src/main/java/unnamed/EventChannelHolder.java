package unnamed;

/** The overlay's message channel to the main app, delivering to an in-process receiver. */
public final class EventChannelHolder {
    public static EventChannelHolder current;
    private final Handler2 receiver;

    public EventChannelHolder(Handler2 receiver) {
        this.receiver = receiver;
    }

    public void send(Object message, MessageReply reply) {
        // The receiver runs on the caller's thread before send returns.
        receiver.handleMessage(message, reply);
    }
}
