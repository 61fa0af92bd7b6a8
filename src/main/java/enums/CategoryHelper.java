package enums;

/**
 * The ledger's enums after the shrinker turned them into ints: an enum value is its ordinal + 1,
 * and 0 stands for null (unknown). The category enum has 35 values in the order of
 * {@link #CATEGORY_CODES}: the stored type codes of ledger records (0 income, 1 expense, 10-14 the
 * income types, 100-105 daily, 110-117 social, 120-127 fixed, 130-134 work, 140 other expenses;
 * an expense code is 100 + 10 * type + subtype, where subtype 0 is the type itself). Also holds the
 * string-building helpers the shrinker put beside them.
 */
public final class CategoryHelper {

    /** Stored type code of each category, by ordinal. */
    public static final int[] CATEGORY_CODES = {
        0, 1,
        10, 11, 12, 13, 14,
        100, 101, 102, 103, 104, 105,
        110, 111, 112, 113, 114, 115, 116, 117,
        120, 121, 122, 123, 124, 125, 126, 127,
        130, 131, 132, 133, 134,
        140
    };

    private CategoryHelper() {
    }

    /** The category value (ordinal + 1) of a stored type code, or 0 when the code is unknown. */
    public static int fromCode(int code) {
        for (int i = 0; i < CATEGORY_CODES.length; i++) {
            if (CATEGORY_CODES[i] == code) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The ordinal of an enum value; 0 (null) throws as a null enum would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("enum value is null");
        }
        return value - 1;
    }

    /** Same as {@link #ordinal(int)}. */
    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    /** Same as {@link #ordinal(int)}. */
    public static int resolve(int value) {
        return ordinal(value);
    }

    /** values() of an enum with count constants: 1..count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Same as {@link #newBuilder(String)}. */
    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String buildLabel(String first, String second) {
        return first + second;
    }
}
