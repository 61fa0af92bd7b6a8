package editor;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Keypad input and number display of the converter screens: appends keys to the typed text and
 * formats numbers with a grouping separator.
 */
public final class ExpressionEditor {

    /** Appends a key; a second decimal point is ignored. */
    public void appendToken(StringBuilder input, String token) {
        if (".".equals(token) && input.indexOf(".") >= 0) {
            return;
        }
        input.append(token);
    }

    /** Same as appendToken, for the date screen's day-count keypad. */
    public void append(StringBuilder input, String token) {
        appendToken(input, token);
    }

    /** Same as appendToken, for the distance keypad. */
    public void appendDigit(StringBuilder input, String digit) {
        appendToken(input, digit);
    }

    /**
     * Rounds a number text to the given count of significant digits, without trailing zeros.
     * Very large or very small values keep an exponent. Text that is no number comes back as is.
     */
    public String formatNumber(int digits, String number) {
        try {
            BigDecimal value = new BigDecimal(number).round(new MathContext(digits)).stripTrailingZeros();
            if (value.signum() == 0) {
                return "0";
            }
            double abs = Math.abs(value.doubleValue());
            if (abs >= 1e15 || abs < 1e-9) {
                return value.toString();
            }
            return value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** Groups the integer digits of a number text by thousands with the separator. */
    public static String formatWithSeparator(Context context, String number, String separator) {
        return insertSeparator(number, separator);
    }

    /** "-1234567.5" with "," gives "-1,234,567.5"; text with an exponent or no digits stays. */
    public static String insertSeparator(String number, String separator) {
        if (number == null || number.indexOf('E') >= 0 || number.indexOf(separator) >= 0) {
            return number;
        }
        int start = number.startsWith("-") ? 1 : 0;
        int end = number.indexOf('.');
        if (end < 0) {
            end = number.length();
        }
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(number.charAt(i))) {
                return number;
            }
        }
        StringBuilder sb = new StringBuilder(number);
        for (int i = end - 3; i > start; i -= 3) {
            sb.insert(i, separator);
        }
        return sb.toString();
    }

    // Money texts of the ledger screens (amounts are stored in cents).

    /** Cents as a grouped two-decimal text: 123456 gives "1,234.56". */
    public static String formatAmount(Context context, long cents) {
        return insertSeparator(BigDecimal.valueOf(cents, 2).toPlainString(), ",");
    }

    /** Same as {@link #formatAmount(Context, long)}; the flag tells the expense report (true) from the income one. */
    public static String formatAmount(Context context, long cents, boolean expenseReport) {
        return formatAmount(context, cents);
    }

    /** The year balance of the expense report: as formatAmount, with "+" before a positive value when signed. */
    public static String formatAmountDetailed(Context context, long cents, boolean signed) {
        String text = formatAmount(context, cents);
        return signed && cents > 0 ? "+" + text : text;
    }

    /** Same as {@link #formatAmount(Context, long)}. */
    public static String formatMoney(Context context, long cents) {
        return formatAmount(context, cents);
    }

    /** A number text rounded to two decimals without trailing zeros ("12.50" gives "12.5"). */
    public static String formatNumber(String number) {
        try {
            BigDecimal value = new BigDecimal(number).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** Same as {@link #insertSeparator(String, String)}. */
    public static String formatWith(Context context, String number, String separator) {
        return insertSeparator(number, separator);
    }

    /** Same as {@link #insertSeparator(String, String)}. */
    public static String groupDigits(Context context, String number, String separator) {
        return insertSeparator(number, separator);
    }

    /** A decimal string (sumAmounts' total, "1234.5" or "1.6777216E7") with two decimals, as plain text: "1234.50". */
    public static String toDecimalString(String value) {
        return new BigDecimal(value).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
