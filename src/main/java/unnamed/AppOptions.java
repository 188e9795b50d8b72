package unnamed;

/** App options: the API key and the project ID. */
public final class AppOptions {
    public final String a;
    public final String h;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public AppOptions(String apiKey, String projectId) {
        this.a = apiKey;
        this.h = projectId;
    }
}
