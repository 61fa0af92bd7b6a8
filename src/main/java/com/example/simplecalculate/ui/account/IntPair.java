package com.example.simplecalculate.ui.account;

/**
 * Immutable pair of ints. ChartSelectionViewModel uses (0, 0) as the starting value of each
 * selection.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
