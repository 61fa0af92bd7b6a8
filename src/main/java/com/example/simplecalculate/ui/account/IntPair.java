package com.example.simplecalculate.ui.account;

/**
 * Immutable pair of ints. ChartSelectionViewModel uses (0, 0) as the starting value of each
 * selection.
 */
public final class IntPair {
    public final int first;
    public final int second;
    /** The same two values under the names the scroll savers use: offset = first, position = second. */
    public final int offset, position;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
        this.offset = first;
        this.position = second;
    }
}
