package unnamed;

/** Settings of an email action link. */
public final class ActionLinkSettings {
    // Language code of the email.
    public String v;
    // Request type the settings are used for.
    public int w;

    public ActionLinkSettings(ActionLinkSettingsBuilder builder) {
    }
}
