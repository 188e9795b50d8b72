/*
 * Holds an AES-SIV key's parameters, key material, output prefix and ID in final fields set once
 * by the constructor.
 */
package unnamed;

/** AES-SIV key. */
public final class AesSivKey {
    public final AesSivParameters a;
    public final uv1 b;
    public final Bytes c;
    public final Integer d;

    public AesSivKey(AesSivParameters parameters, uv1 keyMaterial, Bytes outputPrefix, Integer id) {
        a = parameters;
        b = keyMaterial;
        c = outputPrefix;
        d = id;
    }
}
