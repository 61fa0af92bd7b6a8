/*
 * A plain holder: the constructor only hands the row view to RecyclerView and assigns none of
 * these fields, so each one stays null until other code sets it.
 */
package app.ui.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Header row of a yearly report: five label/value/row triples and the gradient background. */
public final class ReportHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields come in the order expense, income, adjustment, debt, loan, each with its value, label
     * and row view.
     */
    public TextView expenseValue;
    public TextView expenseLabel;
    public TextView incomeValue;
    public TextView incomeLabel;
    public TextView adjustmentValue;
    public TextView adjustmentLabel;
    public TextView debtValue;
    public TextView debtLabel;
    public TextView loanValue;
    public TextView loanLabel;
    public View expenseRow;
    public View incomeRow;
    public View adjustmentRow;
    public View debtRow;
    public View loanRow;
    /**
     * One view for the whole header's background.
     */
    public View background;

    public ReportHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
