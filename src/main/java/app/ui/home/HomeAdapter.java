package app.ui.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.report.LongClickHandler;
import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataBaseCalculate;

import java.util.ArrayList;
import java.util.List;

import widget.OnItemClickListener;

/**
 * The saved calculations in the home (calculator) page's history panel, oldest first (row i is history record
 * i + 1). A tap goes to the dispatcher's onItemClick, a long press to LongClickHandler kind 3; the dispatcher
 * holds the MainActivity that handles both.
 */
public class HomeAdapter extends RecyclerView.Adapter<InsetsListener> {
    public Object dispatcher;
    public final List<DataBaseCalculate> rows = new ArrayList<>();

    public void setRows(List<DataBaseCalculate> list) {
        rows.clear();
        rows.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public InsetsListener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InsetsListener(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calc_history, parent, false));
    }

    @Override
    public void onBindViewHolder(InsetsListener holder, int position) {
        DataBaseCalculate row = rows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.history_row_expression)).setText(row.getCalculateDisplay() + "=");
        ((TextView) holder.itemView.findViewById(R.id.history_row_result)).setText(row.getCalculateResult());
        holder.itemView.setOnClickListener(v -> ((OnItemClickListener) dispatcher).onItemClick(holder.getBindingAdapterPosition(), v));
        holder.itemView.setOnLongClickListener(new LongClickHandler(this, holder, 3));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
