package com.example.simplecalculate.ui.account;

/**
 * What a tick in the export sheet updates (ClickDispatcher 18): the sheet (an export.ExportFragment),
 * the selection text, the listed rows (an AtomicReference of a List) and the scroll view around
 * the selection text.
 */
public final class ExportSelectionListener {
    public final Object fragment;
    public final Object selectedView;
    public final Object records;
    public final Object scrollView;

    public ExportSelectionListener(Object fragment, Object selectedView, Object records, Object scrollView) {
        this.fragment = fragment;
        this.selectedView = selectedView;
        this.records = records;
        this.scrollView = scrollView;
    }
}
