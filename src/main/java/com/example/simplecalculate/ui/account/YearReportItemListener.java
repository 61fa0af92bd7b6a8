package com.example.simplecalculate.ui.account;

/**
 * Holds the yearly expense report for the rows of its adapters: a day row tap (ClickDispatcher 4)
 * and a month header tap (ClickDispatcher 6) reach the report's view models through it.
 */
public class YearReportItemListener {
    public final YearReportFragment fragment;

    public YearReportItemListener(YearReportFragment fragment) {
        this.fragment = fragment;
    }
}
