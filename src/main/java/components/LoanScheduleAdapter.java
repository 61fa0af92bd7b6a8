/*
 * Feeds a RecyclerView with one row per repayment period, each LoanData in items becoming one row.
 * onCreateViewHolder inflates the row and caches its five text views in a LoanViewHolder, so
 * binding does no view lookups. onBindViewHolder then fills a period label and four amounts,
 * formatting each amount through LoanFragment.formatValue. The list is a raw ArrayList assigned
 * from outside, and a null list counts as empty.
 */
package components;

import android.view.View;
import android.view.ViewGroup;

import text.FlagHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.financial.LoanFragment;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class LoanScheduleAdapter extends RecyclerView.Adapter {
    /**
     * Must contain only LoanData, because onBindViewHolder casts each element and would throw
     * ClassCastException on anything else.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        ArrayList list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoanViewHolder loanViewHolder = (LoanViewHolder) holder;
        LoanData loanData = (LoanData) this.items.get(position);
        // Positions are zero-based, so the label uses position + 1, placed between two fixed
        // strings: the row at position 2 shows period 3.
        String period = FlagHolder.format("\u7b2c", position + 1, "\u671f");
        loanViewHolder.periodText.setText(period);
        double repayment = loanData.repayment;
        View root = loanViewHolder.rootView;
        // Each amount is formatted with the context of the row's own cached root view.
        loanViewHolder.repaymentText.setText(LoanFragment.formatValue(repayment, root.getContext()));
        loanViewHolder.principalText.setText(LoanFragment.formatValue(loanData.principal, root.getContext()));
        loanViewHolder.interestText.setText(LoanFragment.formatValue(loanData.interest, root.getContext()));
        loanViewHolder.balanceText.setText(LoanFragment.formatValue(loanData.balance, root.getContext()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are found once here and kept on the holder, so rebinding a recycled row only sets
        // text.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493041, parent, false);
        LoanViewHolder loanViewHolder = new LoanViewHolder(inflate);
        loanViewHolder.rootView = inflate;
        loanViewHolder.periodText = inflate.findViewById(2131297346);
        loanViewHolder.repaymentText = inflate.findViewById(2131297347);
        loanViewHolder.principalText = inflate.findViewById(2131297348);
        loanViewHolder.interestText = inflate.findViewById(2131297349);
        loanViewHolder.balanceText = inflate.findViewById(2131297350);
        return loanViewHolder;
    }
}
