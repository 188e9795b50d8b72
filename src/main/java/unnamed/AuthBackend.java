package unnamed;

public class AuthBackend {
    public unnamed.RequestDispatcher dispatcher;
    public static final int DEFAULTS = 0;
}
