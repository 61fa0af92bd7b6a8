package text;

/** Joins a prefix, a number and a suffix: ("第", 3, "期") gives "第3期" (LoanScheduleAdapter's period label). */
public final class FlagHolder {
    private FlagHolder() {
    }

    public static String format(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }
}
