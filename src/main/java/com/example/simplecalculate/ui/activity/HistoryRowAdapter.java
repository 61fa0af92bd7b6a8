package com.example.simplecalculate.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataBaseCalculate;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved calculations in MainActivity's history panel, oldest first (row i is history record i + 1). A tap
 * restores the row into the calculator; a long press hands over to MainActivity.handleLongClick.
 */
public final class HistoryRowAdapter extends RecyclerView.Adapter<HistoryRowAdapter.RowHolder> {
    public final MainActivity activity;
    public final List<DataBaseCalculate> rows = new ArrayList<>();

    public HistoryRowAdapter(MainActivity activity) {
        this.activity = activity;
    }

    public void setRows(List<DataBaseCalculate> list) {
        rows.clear();
        rows.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calc_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        DataBaseCalculate row = rows.get(position);
        holder.expression.setText(row.getCalculateDisplay() + "=");
        holder.result.setText(row.getCalculateResult());
        holder.itemView.setOnClickListener(v -> {
            activity.historyIndex = holder.getBindingAdapterPosition() + 1;
            AppSettings.historyClicked = true;
            activity.restoreCalculator();
        });
        holder.itemView.setOnLongClickListener(v -> {
            activity.handleLongClick();
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        final TextView expression;
        final TextView result;

        RowHolder(View view) {
            super(view);
            expression = view.findViewById(R.id.history_row_expression);
            result = view.findViewById(R.id.history_row_result);
        }
    }
}
