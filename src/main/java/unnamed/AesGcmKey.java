/*
 * Holds an AES-GCM key's parameters, key material, output prefix and ID in final fields set once
 * by the constructor.
 */
package unnamed;

/** AES-GCM key. */
public final class AesGcmKey {
    public final AesGcmParameters a;
    public final uv1 b;
    public final Bytes c;
    public final Integer d;

    public AesGcmKey(AesGcmParameters parameters, uv1 keyMaterial, Bytes outputPrefix, Integer id) {
        a = parameters;
        b = keyMaterial;
        c = outputPrefix;
        d = id;
    }
}
