package unnamed;

/** Identifies the database of a Pigeon call: the app, its URL and the instance settings. */
public final class PigeonArgs {
    public String appName;
    public String databaseURL;
    public PigeonSettings settings;
}
