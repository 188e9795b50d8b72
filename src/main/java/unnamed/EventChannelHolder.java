package unnamed;

public class EventChannelHolder {
    public static unnamed.EventChannelHolder current;
    public void send(Object p0, unnamed.MessageReply p1) {}
}
