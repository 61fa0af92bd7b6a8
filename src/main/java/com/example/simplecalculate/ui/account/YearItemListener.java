package com.example.simplecalculate.ui.account;

/** The listener YearReportFragment hands to its ReportAdapter; the same holder as YearReportItemListener. */
public final class YearItemListener extends YearReportItemListener {
    public YearItemListener(YearReportFragment fragment) {
        super(fragment);
    }
}
