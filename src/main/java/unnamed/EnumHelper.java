/*
 * Static helpers that turn qualified names such as "Brightness.dark" into 1-based codes, map small
 * integer codes to and from each other and to name strings, and check FIPS status, using
 * reflection on Conscrypt. The rest are small string builders and size sums built on protobuf's
 * varint size.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.google.protobuf.CodedOutputStream;

import java.util.logging.Level;

public abstract class EnumHelper {
    /**
     * Scans the codes from Utils.enumValues(2): "Brightness.light" gives 1 and "Brightness.dark"
     * gives 2. Any other input, null included, ends in NoSuchFieldException, which is thrown
     * without being declared.
     */
    public static int parseBrightness(String str) {
        try {
            for (int i : Utils.enumValues(2)) {
                String str2;
                if (i == 1) {
                    str2 = "Brightness.light";
                } else if (i == 2) {
                    str2 = "Brightness.dark";
                } else {
                    // throw null raises NullPointerException; the catch rethrows it like any other
                    // failure.
                    throw null;
                }
                if (str2.equals(str)) {
                    return i;
                }
            }
            throw new NoSuchFieldException(Utils.concat("No such Brightness: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Code 1 has no name, so a null input matches code 1, and for example
     * "HapticFeedbackType.heavyImpact" returns 4.
     */
    public static int parseHapticFeedbackType(String str) {
        try {
            for (int i : Utils.enumValues(8)) {
                String str2 = null;
                switch (i) {
                    case 1:
                        break;
                    case 2:
                        str2 = "HapticFeedbackType.lightImpact";
                        break;
                    case 3:
                        str2 = "HapticFeedbackType.mediumImpact";
                        break;
                    case 4:
                        str2 = "HapticFeedbackType.heavyImpact";
                        break;
                    case 5:
                        str2 = "HapticFeedbackType.selectionClick";
                        break;
                    case 6:
                        str2 = "HapticFeedbackType.successNotification";
                        break;
                    case 7:
                        str2 = "HapticFeedbackType.warningNotification";
                        break;
                    case 8:
                        str2 = "HapticFeedbackType.errorNotification";
                        break;
                    default:
                        throw null;
                }
                // The null-safe comparison is needed because the name for code 1 is null, while
                // str2.equals would throw on it.
                if ((str2 == null && str == null) || (str2 != null && str2.equals(str))) {
                    return i;
                }
            }
            throw new NoSuchFieldException(Utils.concat("No such HapticFeedbackType: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 1, 2 or 3 for click, tick or alert; the error message says SoundType, not
     * SystemSoundType.
     */
    public static int parseSystemSoundType(String str) {
        try {
            for (int i : Utils.enumValues(3)) {
                String str2;
                if (i == 1) {
                    str2 = "SystemSoundType.click";
                } else if (i == 2) {
                    str2 = "SystemSoundType.tick";
                } else if (i == 3) {
                    str2 = "SystemSoundType.alert";
                } else {
                    throw null;
                }
                if (str2.equals(str)) {
                    return i;
                }
            }
            throw new NoSuchFieldException(Utils.concat("No such SoundType: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When FIPS mode is off this returns true without any reflection. When it is on, it returns
     * true only if Conscrypt reports a BoringSSL FIPS build, and any reflection failure is logged
     * and counted as false.
     */
    public static final boolean isConscryptFipsBuild(int i) {
        if (FipsStatus.isFipsEnabled()) {
            Boolean boolValueOf;
            try {
                boolValueOf = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                FipsStatus.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
                boolValueOf = Boolean.FALSE;
            }
            if (!boolValueOf.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Code 5 goes to Failures.fail; codes 1 to 4 map to 0 to 3; any other code throws
     * NullPointerException.
     */
    public static final int mapKeyStatus(int i) {
        if (i == 5) {
            Failures.fail();
            throw null;
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            throw null;
                        }
                        return -1;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * True exactly when FIPS mode is not enabled; the argument plays no part.
     */
    public static final boolean isNotFipsMode(int i) {
        return !FipsStatus.isFipsEnabled();
    }

    /**
     * Codes 1 to 6 map to 0 to 5, for example 4 gives 3; code 7 goes to Failures.fail; any other
     * code throws NullPointerException.
     */
    public static final int toZeroBasedIndex(int i) {
        if (i != 7) {
            return switch (i) {
                case 1 -> 0;
                case 2 -> 1;
                case 3 -> 2;
                case 4 -> 3;
                case 5 -> 4;
                case 6 -> 5;
                case 7 -> -1;
                default -> throw null;
            };
        }
        Failures.fail();
        throw null;
    }

    /**
     * Undoes toZeroBasedIndex for 0 to 5, for example 3 gives 4; anything else gives 0.
     */
    public static int reverseMapIndex(int i) {
        return switch (i) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            default -> 0;
        };
    }

    /**
     * Adds the size that Encoding.sizeOf reports for i to the other two values.
     */
    public static int sumWithCode(int i,int i2,int i3) {
        return Encoding.sizeOf(i) + i2 + i3;
    }

    /**
     * Looks up the FirebaseApp registered under the given name and returns the FirebaseAuth
     * instance for that app.
     */
    public static FirebaseAuth getFirebaseAuth(String projectId) {
        return FirebaseAuth.getInstance(FirebaseApp.getInstance(projectId));
    }

    /**
     * The number goes after the text, so (3, "x") gives "x3".
     */
    public static String concatIntAndString(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    /**
     * For example (3, "a", "b") gives "a3b".
     */
    public static String concatIntAndStrings(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static StringBuilder concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    /**
     * Throws whatever obj is, including null.
     */
    public static void throwCastError(Object obj) {
        throw new ClassCastException();
    }

    /**
     * Adds the unsigned varint size of length1 to the others: 1 byte for 0 to 127, 2 for 128 to
     * 16383. So (200, 10, 1) gives 2 + 10 + 1 = 13.
     */
    public static int sumWithEncodedLength(int length1, int length2, int tagSize) {
        return CodedOutputStream.computeUInt32SizeNoTag(length1) + length2 + tagSize;
    }

    /**
     * Any code other than 1 or 2 gives the four-letter string "null", not a null reference.
     */
    public static String versionName(int i) {
        if (i == 1) return "V1";
        if (i == 2) return "V2";
        return "null";
    }

    /**
     * Codes start at 1; an unknown code gives the string "null".
     */
    public static String keyMaterialName(int i) {
        return switch (i) {
            case 1 -> "UNKNOWN_KEYMATERIAL";
            case 2 -> "SYMMETRIC";
            case 3 -> "ASYMMETRIC_PRIVATE";
            case 4 -> "ASYMMETRIC_PUBLIC";
            case 5 -> "REMOTE";
            case 6 -> "UNRECOGNIZED";
            default -> "null";
        };
    }

    /**
     * Codes start at 1, the same way as keyMaterialName, and an unknown code gives the string
     * "null".
     */
    public static String prefixName(int i) {
        return switch (i) {
            case 1 -> "UNKNOWN_PREFIX";
            case 2 -> "TINK";
            case 3 -> "LEGACY";
            case 4 -> "RAW";
            case 5 -> "CRUNCHY";
            case 6 -> "WITH_ID_REQUIREMENT";
            case 7 -> "UNRECOGNIZED";
            default -> "null";
        };
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // After erasure the cast to T is unchecked, so the original throwable passes through
        // unchanged; the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
