/*
 * Holds an AES-EAX key's parameters, key material, output prefix and ID in final fields set once
 * by the constructor.
 */
package unnamed;

/** AES-EAX key. */
public final class AesEaxKey {
    public final AesEaxParameters a;
    public final uv1 b;
    public final Bytes c;
    public final Integer d;

    public AesEaxKey(AesEaxParameters parameters, uv1 keyMaterial, Bytes outputPrefix, Integer id) {
        a = parameters;
        b = keyMaterial;
        c = outputPrefix;
        d = id;
    }
}
