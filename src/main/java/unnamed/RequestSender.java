package unnamed;

public class RequestSender {
    public unnamed.cq a;
    public unnamed.cq b;
    public Object f;
    public void send(unnamed.ActionCodeRequest p0, unnamed.ResponseListener p1) {}
}
