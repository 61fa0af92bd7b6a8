package model;

import app.ui.stats.StatsSummary;

/**
 * The ledger home's month summary (AccountFragment.summary): the report model that SummaryObserver fills and
 * ReportAdapter shows.
 */
public class SummaryData extends StatsSummary {
}
