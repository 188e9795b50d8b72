package unnamed;

public interface ej1 {
    void zza(String message);
}
