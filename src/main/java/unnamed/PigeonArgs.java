package unnamed;

public class PigeonArgs {
    public unnamed.PigeonSettings settings;
}
