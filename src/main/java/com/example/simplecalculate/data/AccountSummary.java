package com.example.simplecalculate.data;

/**
 * One row of a grouped account query: the group label (a period or a type code) and the summed
 * money in cents.
 */
public class AccountSummary {

    public String name;

    public long total;

    public AccountSummary() {
    }
}
