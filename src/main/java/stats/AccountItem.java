package stats;

import java.util.ArrayList;
import java.util.List;

/**
 * One period row of the ledger statistics: the period key ("yyyy-MM" for a month, "yyyy" for a
 * year), the summed money in cents, and the per-day rows of that period once they are loaded.
 */
public class AccountItem {

    public String period;

    public long amount;

    public List records = new ArrayList();

    public AccountItem() {
    }

    public AccountItem(String period, long amount) {
        this.period = period;
        this.amount = amount;
    }
}
