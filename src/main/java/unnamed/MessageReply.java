package unnamed;

/** Receives the answer to one channel message. */
public interface MessageReply {
    void reply(Object reply);
}
