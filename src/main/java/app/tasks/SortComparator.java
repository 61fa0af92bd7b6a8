package app.tasks;

import com.example.simplecalculate.data.AccountSummary;

import java.util.Comparator;

/**
 * The ledger's sort orders. Kind 1: period keys ("yyyy" or "yyyy-MM"), newest first. Kind 2:
 * AccountSummary rows by their numeric type code, smallest first.
 */
public class SortComparator implements Comparator<Object> {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 2) {
            return Integer.compare(Integer.parseInt(((AccountSummary) a).name),
                Integer.parseInt(((AccountSummary) b).name));
        }
        return ((String) b).compareTo((String) a);
    }
}
