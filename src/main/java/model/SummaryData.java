package model;

import java.util.List;

/**
 * The header of a yearly ledger report (AccountFragment): title, money unit, the year's total in
 * cents, the five category totals in cents and the month rows below it.
 */
public class SummaryData {
    public String title;
    public String unit;
    public long total;
    public long firstTypeAmount;
    public long secondTypeAmount;
    public long thirdTypeAmount;
    public long fourthTypeAmount;
    public long fifthTypeAmount;
    /** The month rows (model.AccountItem). */
    public List details;
}
