package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesGcmSivFactory implements Primitive {

    public static final PrimitiveFactory FACTORY = new PrimitiveFactory(7);

    /**
     * The cipher is built only when the platform cipher reports GCM-SIV support. Otherwise it
     * throws an IllegalStateException.
     */
    public static AesGcmSivCipher create(AesGcmSivKey key) throws GeneralSecurityException {
        GcmSivParams gcmSivParams = new GcmSivParams(16);
        byte[] bytes = AesGcmSivCipher.BYTES;
        if (AesGcmSivCipher.isSupported(GcmSivParams.createCipher())) {
            return new AesGcmSivCipher(((Bytes) key.b.b).toByteArray(), key.c.toByteArray(), gcmSivParams);
        }
        f0.fail("Cipher does not implement AES GCM SIV.");
        return null;
    }
}
