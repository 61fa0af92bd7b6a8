package com.example.simplecalculate.ui.account;

/**
 * SummaryListener under the name SummaryFragment builds it by (0 picked month, 1-6 view-model
 * observers, 7 chart marker): the same class, no behaviour of its own.
 */
public final class SummaryDataObserver extends SummaryListener {
    public SummaryDataObserver(SummaryFragment fragment, int caseIndex) {
        super(fragment, caseIndex);
    }
}
