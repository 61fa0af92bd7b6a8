package com.example.simplecalculate.ui.activity;

import timber.log.Timber;

/**
 * The calculator's text editor for the display and expression buffers: positions count back from the end, where the
 * cursor sits (0 = at the end). The same role is kind 23 of resultcontract.ActionDispatcher, R8's merged copy.
 */
public final class StrBuilder {
    private final StringBuilder builder = new StringBuilder();

    public int getLength() {
        return builder.length();
    }

    /** Inserts str fromEnd characters before the end; 0 or an out-of-range position appends. */
    public void insertAt(int fromEnd, CharSequence str) {
        if (fromEnd > 0 && fromEnd <= getLength()) {
            builder.insert(getLength() - fromEnd, str);
        } else {
            builder.append(str);
        }
    }

    /** Plain indexes counted from the start. */
    public void deleteRange(int start, int end) {
        builder.delete(start, end);
    }

    /** Removes the character fromEnd places before the last one (0 = the last character). */
    public void deleteFromEnd(int fromEnd) {
        if (getLength() == 0) {
            return;
        }
        if (fromEnd + 1 > getLength()) {
            Timber.w("StrBuilder 类删除操作出现溢出");
            return;
        }
        builder.delete(getLength() - fromEnd - 1, getLength() - fromEnd);
    }

    /** The single character fromEnd places before the last one, or "" when out of range. */
    public String substringFromEnd(int fromEnd) {
        if (fromEnd + 1 > getLength()) {
            return "";
        }
        return builder.substring(getLength() - fromEnd - 1, getLength() - fromEnd);
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
