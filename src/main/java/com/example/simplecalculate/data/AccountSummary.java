package com.example.simplecalculate.data;

/**
 * One row of a grouped account query: the group label (a year, a month, a day or a type code) and
 * the summed money in cents. The readers name the label key, period or category and the sum amount
 * (the query code names them name and total); AccountQueryCallable fills every name alike.
 */
public class AccountSummary {

    public String name;

    public long total;

    /** The group label under the names the screens read. */
    public String key;

    public String period;

    public String category;

    /** The summed money in cents, under the name the screens read. */
    public long amount;

    public AccountSummary() {
    }
}
