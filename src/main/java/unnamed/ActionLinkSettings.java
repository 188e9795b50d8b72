package unnamed;

public class ActionLinkSettings {
    public String v;
    public int w;
    public ActionLinkSettings(unnamed.g1 p0) {}
}
