package unnamed;

public class DatabaseInstance {
    public unnamed.DatabaseConfig config;
    public unnamed.Repo repo;
    public unnamed.EmulatorSettings emulatorSettings;
    public void setPersistenceCacheSizeBytes(long p0) {}
    public void assertUnfrozen(String p0) {}
    public unnamed.DatabaseReference getReference(String p0) { return null; }
    public unnamed.DatabaseReference getReferenceFromUrl(String p0) { return null; }
    public void ensureRepo() {}
}
