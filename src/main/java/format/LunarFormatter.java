package format;

/** Builds the lunar year name of the date picker: stem + branch + suffix (e.g. "甲子年"). */
public final class LunarFormatter {
    private LunarFormatter() {
    }

    public static String formatYear(StringBuilder stem, String branch, String suffix) {
        return stem.append(branch).append(suffix).toString();
    }
}
