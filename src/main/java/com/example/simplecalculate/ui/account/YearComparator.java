/*
 * Compares the string forms of b against a, reversing natural order, so "2024" sorts before
 * "2023"; kind takes no part.
 */
package com.example.simplecalculate.ui.account;

import java.util.Comparator;

/** Orders year keys ("2024", "2023"...) newest first. */
public final class YearComparator implements Comparator<Object> {
    public final int kind;

    public YearComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return String.valueOf(b).compareTo(String.valueOf(a));
    }
}
