/*
 * Shows the export sheet's rows in one of two layouts, picked once by the mode given to the
 * constructor. Mode 0 builds a bare CheckBox per row bound to an ExportItem; any other mode
 * inflates a one-line text row showing String.valueOf of the item. Each tap goes to a
 * ClickDispatcher that carries this adapter and the holder.
 */
package export;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickDispatcher;

/**
 * Rows of the export sheet. Mode 0: ExportItem values with a check box (a tap is ClickDispatcher
 * 18, listener = ExportSelectionListener). Mode 1: history rows (a tap is ClickDispatcher 20).
 */
public class ExportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * Raw list: in mode 0 every element is cast to ExportItem at bind time, so any other type
     * there throws ClassCastException.
     */
    public List items = new ArrayList();
    public Object listener;

    public ExportAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mode == 0) {
            CheckBox box = new CheckBox(parent.getContext());
            ExportViewHolder holder = new ExportViewHolder(box);
            holder.checkBox = box;
            // The box takes no clicks itself, so a tap lands on the item view and reaches
            // dispatcher 18; the tick shown comes only from ExportItem.selected at bind, so it
            // changes on screen only after a rebind.
            box.setClickable(false);
            box.setOnClickListener(null);
            holder.itemView.setOnClickListener(new ClickDispatcher(this, 18, holder));
            return holder;
        }
        TextView text = (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        ExportRecordViewHolder holder = new ExportRecordViewHolder(text);
        holder.textView = text;
        text.setOnClickListener(new ClickDispatcher(this, 20, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The holder's class decides the branch, which matches the mode because each mode creates
        // only one holder type.
        if (holder instanceof ExportViewHolder) {
            ExportItem exportItem = (ExportItem) item;
            ((ExportViewHolder) holder).checkBox.setText(exportItem.text);
            ((ExportViewHolder) holder).checkBox.setChecked(exportItem.selected);
        } else {
            ((ExportRecordViewHolder) holder).textView.setText(String.valueOf(item));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
