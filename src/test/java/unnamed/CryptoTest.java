/*
 * Tests for the four AES key builders reached through TaskWrapper, the GCM-SIV cipher factory,
 * printable-ASCII checking, and assorted enum, size and exception helpers. params and prefix build
 * one parameter object per cipher type and variant and return the built key's output prefix. fails
 * turns any error into its class name and message, so the expected texts can be compared as one
 * list.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.EnumHelper.*;
import static unnamed.PluginCallDispatcher.*;

import java.security.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    /**
     * Sixteen bytes of key material, matching parameter size 16 and mismatching 32.
     */
    static uv1 KEY = new uv1(Bytes.copyFrom(new byte[16]));
    static String GSE = "java.security.GeneralSecurityException: ";

    // b: EAX GCM GCM-SIV SIV; v: NO_PREFIX CRUNCHY TINK null
    static Object params(int b, int size, int v) {
        // All four types get the same size. Variant index 3 leaves the variant unset.
        AesEaxParameters e = new AesEaxParameters(); AesGcmParameters g = new AesGcmParameters(); AesGcmSivParameters s = new AesGcmSivParameters(); AesSivParameters d = new AesSivParameters();
        e.a = g.a = s.a = d.a = size;
        if (v < 3) {
            e.d = new my[] {my.v, my.u, my.f}[v];
            g.d = new ny[] {ny.x, ny.w, ny.v}[v];
            s.b = new q30[] {q30.z, q30.y, q30.x}[v];
            d.b = new yr1[] {yr1.z, yr1.y, yr1.x}[v];
        }
        // A negative size yields null parameters.
        return size < 0 ? null : new Object[] {e, g, s, d}[b];
    }

    static Bytes prefix(int b, int size, int v, Integer id, uv1 m) {
        TaskWrapper w = new TaskWrapper(params(b, size, v), m, id, 24);
        return b == 0 ? w.buildAesEaxKey().c : b == 1 ? w.buildAesGcmKey().c : b == 2 ? w.buildAesGcmSivKey().c : w.buildAesSivKey().c;
    }

    static String fails(int b, int size, int v, Integer id, uv1 m) {
        return assertThrows(Exception.class, () -> prefix(b, size, v, id, m)).toString();
    }

    @Test
    public void keyBuildersPrefixByVariant() {
        for (int b = 0; b < 4; b++) {
            // TINK gives byte 1 followed by the ID in big-endian order, so 0x01020304 yields
            // 1,1,2,3,4. CRUNCHY uses byte 0 instead, so ID 7 yields 0,0,0,0,7.
            assertArrayEquals(new byte[] {1, 1, 2, 3, 4}, prefix(b, 16, 2, 0x01020304, KEY).toByteArray());
            assertArrayEquals(new byte[] {0, 0, 0, 0, 7}, prefix(b, 16, 1, 7, KEY).toByteArray());
            assertEquals(GSE + "Key size mismatch", fails(b, 32, 2, 1, KEY));
        }
    }

    @Test
    public void keyBuildersRejectBadInput() {
        String missing = GSE + "Cannot build without parameters and/or key material";
        for (int b = 0; b < 4; b++) {
            // NO_PREFIX with no ID yields an empty prefix.
            assertEquals(0, prefix(b, 16, 0, null, KEY).toByteArray().length);
            // Whether an ID is present must match the variant. An unset variant is an
            // IllegalStateException naming the type, and missing parameters or key material share
            // one message.
            assertEquals(List.of(GSE + "Cannot create key without ID requirement with parameters with ID requirement",
                    GSE + "Cannot create key with ID requirement with parameters without ID requirement",
                    "java.lang.IllegalStateException: Unknown " + new String[] {"AesEax", "AesGcm", "AesGcmSiv", "AesSiv"}[b] + "Parameters.Variant: null", missing, missing),
                    List.of(fails(b, 16, 1, null, KEY), fails(b, 16, 0, 1, KEY), fails(b, 16, 3, 1, KEY),
                            fails(b, -1, 2, 1, KEY), fails(b, 16, 2, 1, null)));
        }
    }

    @Test
    public void aesGcmSivNeedsRealCipher() throws Exception {
        // With TINK and ID 5, the cipher keeps the given key bytes and the prefix 1,0,0,0,5.
        AesGcmSivKey key = new TaskWrapper(params(2, 16, 2), KEY, 5, 24).buildAesGcmSivKey();
        AesGcmSivCipher c = AesGcmSivFactory.create(key);
        assertArrayEquals(new byte[16], c.key);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 5}, c.outputPrefix);
        // Registers at top priority a provider whose GCM-SIV entry is plain GCM, and create
        // rejects that cipher.
        Security.insertProviderAt(new Provider("Fake", "1", "") {
            { put("Cipher.AES/GCM-SIV/NoPadding", "org.bouncycastle.jcajce.provider.symmetric.AES$GCM"); }
        }, 1);
        assertEquals("Cipher does not implement AES GCM SIV.", assertThrows(IllegalStateException.class, () -> AesGcmSivFactory.create(key)).getMessage());
        // With these providers removed, no GCM-SIV cipher is found at all.
        List.of("Fake", "Conscrypt", "BC").forEach(Security::removeProvider);
        assertThrows(NoSuchAlgorithmException.class, () -> AesGcmSivFactory.create(key));
    }

    @Test
    public void createFromAscii() throws Exception {
        dr1 config = new dr1() {};
        dn1 spec = new dn1() {};
        TaskWrapper w = TaskWrapper.createFromAscii("!type/x~", config, spec);
        assertEquals(List.of(25, spec, "!type/x~", config), List.of(w.kind, w.primary, w.secondary, w.tertiary));
        // Only printable ASCII passes: ! and ~ are the two ends of that range, while a space or é
        // is rejected.
        for (String bad : List.of("a b", "a\u00e9")) {
            assertTrue(assertThrows(GeneralSecurityException.class, () -> TaskWrapper.createFromAscii(bad, config, spec))
                    .getMessage().startsWith("Not a printable ASCII character: "));
        }
    }

    @Test
    public void parsePlatformEnums() {
        // The haptic parser accepts null and returns 1, while the Brightness parser rejects null.
        // Unknown names throw NoSuchFieldException naming the type.
        assertEquals(List.of(2, 1, 4, 3), List.of(parseBrightness("Brightness.dark"), parseHapticFeedbackType(null),
                parseHapticFeedbackType("HapticFeedbackType.heavyImpact"), parseSystemSoundType("SystemSoundType.alert")));
        assertEquals("No such SoundType: x", assertThrows(NoSuchFieldException.class, () -> parseSystemSoundType("x")).getMessage());
        assertEquals("No such Brightness: null", assertThrows(NoSuchFieldException.class, () -> parseBrightness(null)).getMessage());
    }

    @Test
    public void enumCodesAndNames() {
        for (int i = 1; i <= 6; i++) {
            // Over these ranges, mapKeyStatus and toZeroBasedIndex subtract one and
            // reverseMapIndex adds one.
            if (i <= 4) assertEquals(i - 1, mapKeyStatus(i));
            assertEquals(i - 1, toZeroBasedIndex(i));
            assertEquals(i, reverseMapIndex(i - 1));
        }
        // An index outside that range maps back to 0 instead of throwing.
        assertEquals(0, reverseMapIndex(9));
        assertEquals(List.of("V2", "null", "REMOTE", "WITH_ID_REQUIREMENT"), List.of(versionName(2), versionName(3), keyMaterialName(5), prefixName(6)));
        assertThrows(IllegalArgumentException.class, () -> mapKeyStatus(5));
        // Out-of-range inputs to the other two throw, and 9 passed to mapKeyStatus gives
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> mapKeyStatus(9));
        assertThrows(IllegalArgumentException.class, () -> toZeroBasedIndex(7));
    }

    @Test
    public void fipsMode() {
        assertTrue(isNotFipsMode(0) && isConscryptFipsBuild(0));
        // The static flag outlives this test, so it is reset in finally after both checks flip to
        // false.
        AtomicBoolean flag = ReflectionHelpers.getStaticField(FipsStatus.class, "fipsEnabled");
        flag.set(true);
        try {
            assertFalse(isNotFipsMode(0) || isConscryptFipsBuild(0));
        } finally {
            flag.set(false);
        }
    }

    @Test
    public void encodedSizes() {
        // Each result is the second and third arguments plus a size for the first argument: 2 for
        // 300, 1 for 0, 1 for 127, 2 for 128 and 5 for -1.
        assertEquals(List.of(13, 12, 129, 131, 5), List.of(sumWithCode(300, 10, 1), sumWithCode(0, 10, 1),
                sumWithEncodedLength(127, 127, 1), sumWithEncodedLength(128, 128, 1), sumWithEncodedLength(-1, 0, 0)));
    }

    @Test
    public void throwHelpers() {
        assertEquals(List.of("code 404", "a1b", "abcde"), List.of(concatIntAndString(404, "code "),
                concatIntAndStrings(1, "a", "b"), concatFiveStrings("a", "b", "c", "d", "e").toString()));
        assertThrows(ClassCastException.class, () -> throwCastError("x"));
        // The fragment name and number are joined as "Fragment f1".
        assertEquals("Fragment f1", assertThrows(FragmentException.class, () -> throwFragmentException("f", 1)).getMessage());
        assertEquals("i=3", assertThrows(IndexOutOfBoundsException.class, () -> throwIndexOutOfBounds(3, new StringBuilder("i="))).getMessage());
    }

    @Test
    public void valueTypes() {
        ResourceColorProvider red = new ResourceColorProvider(5);
        // Equality and hashCode follow resId alone.
        assertEquals(List.of(true, false, 5, "ResourceColorProvider(resId=5)"),
                List.of(red.equals(new ResourceColorProvider(5)), red.equals(5), red.hashCode(), red.toString()));
        MutableRandomAccessList list = new MutableRandomAccessList() {
            public void addFloat(float f) {}
            public void removeAt(int i) {}
            public Object get(int i) { return 2f; }
            public int size() { return 1; }
        };
        // Providing only get and size is enough for RandomAccess, Sized and list equality with
        // List.of(2f).
        assertTrue(list instanceof RandomAccess && list instanceof Sized && list.equals(List.of(2f)));
    }
}
