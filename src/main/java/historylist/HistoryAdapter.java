/*
 * Binds a list of HistoryItem records to rows inflated from item_history_record and turns row
 * gestures into HistoryItemListener calls. The list is held by reference, so whoever changes it
 * must call notifyDataChanged, which rebinds all rows and passes the new size to onDataChanged.
 * Click handlers are attached once per holder in onCreateViewHolder and look up the position when
 * the event happens, so a recycled row reports the row it currently shows.
 */
package historylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

import java.util.List;

import history.HistoryItemListener;

/**
 * Rows of the history list (layout item_history_record). A tap runs onItemClick and then onItemBound (the row
 * popup), a long press runs onItemLongClick; notifyDataChanged rebinds every row and reports the new count.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly, so
     * its size must match what the RecyclerView was last told.
     */
    public final List<HistoryItem> items;
    /**
     * Zero means no accent: the note keeps whatever text colour it already has.
     */
    public int accentColor;
    public HistoryItemListener onItemClick;
    public HistoryItemListener onItemLongClick;
    public HistoryItemListener onItemRemove;
    public AdapterListener onDataChanged;
    public HistoryItemListener onItemBound;
    public HistoryItemListener onItemSelected;

    /**
     * Takes a raw List; each element must be a HistoryItem, or items.get in onBindViewHolder
     * throws ClassCastException.
     */
    public HistoryAdapter(List items) {
        this.items = items;
    }

    /**
     * Call this instead of notifyDataSetChanged alone so the count listener also sees the new
     * size; an empty list reports 0.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        if (onDataChanged != null) {
            onDataChanged.onDataChanged(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_record, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(v -> {
            // Read at tap time rather than captured here, because the holder is reused for other
            // rows; NO_POSITION means the row is being removed or the data was just reset, so the
            // tap is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // onItemClick always runs before onItemBound, and both get the same position and row
            // view.
            if (onItemClick != null) onItemClick.onItemClick(position, v);
            if (onItemBound != null) onItemBound.onItemClick(position, v);
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Returning false leaves the long press unconsumed when no listener is set.
            if (position == RecyclerView.NO_POSITION || onItemLongClick == null) return false;
            // The long-press listener is invoked through its onItemRemove method, with the
            // position only.
            onItemLongClick.onItemRemove(position);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryItem item = items.get(position);
        holder.content.setText(item.content);
        holder.time.setText(item.time);
        holder.note.setText(item.note);
        // A null or empty note hides the line, e.g. "" gives GONE and "tax" gives VISIBLE; both
        // branches are set on every bind because the holder may have shown another row's note
        // before.
        holder.note.setVisibility(item.note == null || item.note.isEmpty() ? View.GONE : View.VISIBLE);
        if (accentColor != 0) {
            holder.note.setTextColor(accentColor);
        }
    }

    /**
     * Looks up the three text views once per inflated row, so binding needs no view lookups.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView content;
        public final TextView time;
        public final TextView note;

        public Holder(View view) {
            super(view);
            content = view.findViewById(R.id.history_content);
            time = view.findViewById(R.id.history_time);
            note = view.findViewById(R.id.history_note);
        }
    }
}
