package app.ui.stats;

import java.util.ArrayList;
import java.util.List;

/**
 * The yearly report model of the ledger: a title (the year), the money unit, the year total in
 * cents, the five group totals in cents (header rows 1..5 in order) and the month rows
 * (stats.AccountItem).
 */
public class StatsSummary {
    public String title;
    public String unit;
    public long total;
    public long expenses;
    public long income;
    public long balanceAdjustment;
    public long debt;
    public long loan;
    public List items = new ArrayList();

    /** Sets the five group totals to zero before they are summed again. */
    public void clearTotals() {
        expenses = 0;
        income = 0;
        balanceAdjustment = 0;
        debt = 0;
        loan = 0;
    }
}
