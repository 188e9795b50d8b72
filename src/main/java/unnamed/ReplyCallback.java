/*
 * A ResultCallback bound to a channel reply, passing its kind straight to the superclass.
 */
package unnamed;

public final class ReplyCallback extends ResultCallback {
    public ReplyCallback(MessageReply reply, int kind) {
        super(reply, kind);
    }
}
