/*
 * Caches the five text views of one schedule row plus its root view. LoanScheduleAdapter fills
 * these fields right after construction, before any bind.
 */
package components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LoanViewHolder extends RecyclerView.ViewHolder {
    public TextView interestText;

    public TextView periodText;

    public TextView principalText;

    public TextView balanceText;

    public TextView repaymentText;

    public View rootView;

    public LoanViewHolder(View itemView) {
        super(itemView);
    }
}
