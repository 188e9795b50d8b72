package unnamed;

public class PigeonSettings {
    public Long cacheSizeBytes;
}
