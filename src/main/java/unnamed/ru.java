package unnamed;

/** App options: the API key and the project ID. */
public final class ru {
    public final String a;
    public final String h;

    public ru(String apiKey, String projectId) {
        this.a = apiKey;
        this.h = projectId;
    }
}
