/*
 * Holds an AES-GCM-SIV key's parameters, key material, output prefix and ID in final fields set
 * once by the constructor.
 */
package unnamed;

/** AES-GCM-SIV key. */
public final class AesGcmSivKey {
    public final AesGcmSivParameters a;
    public final uv1 b;
    public final Bytes c;
    public final Integer d;

    public AesGcmSivKey(AesGcmSivParameters parameters, uv1 keyMaterial, Bytes outputPrefix, Integer id) {
        a = parameters;
        b = keyMaterial;
        c = outputPrefix;
        d = id;
    }
}
