package com.example.simplecalculate.data;

/**
 * One row of a grouped account query: the group label (a year, a month, a day or a type code) and
 * the summed money in cents. name/total are the names the query code (AccountQueryCallable) writes
 * and the names the rest of the code reads; key, period, category and amount are the same two values
 * under the names some of the app's original readers use. AccountQueryCallable fills every name alike.
 */
public class AccountSummary {

    public String name;

    public long total;

    /** The group label (= name) under the original readers' names. */
    public String key;

    public String period;

    public String category;

    /** The summed money in cents (= total) under the original readers' name. */
    public long amount;

    public AccountSummary() {
    }
}
