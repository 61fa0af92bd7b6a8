/*
 * Shows favourites from a PagingData stream and forwards taps and long presses to listeners the
 * fragment sets. Rows count as the same item by id and as unchanged only while description,
 * expression result and time all match, so editing a description redraws that row in place.
 * Load-state changes go to the listener passed to addStateListener.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.CombinedLoadStates;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;

import history.FavoriteEditListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The paged favourites list: description, "expression=result", saved time. */
public class FavoriteHistoryAdapter extends PagingDataAdapter<FavoriteHistoryData, FavoriteHistoryAdapter.Holder> {
    /**
     * When null, a tap does nothing; when onItemLongClick is null, a long press is left
     * unconsumed.
     */
    public FavoriteClickListener onItemClick;
    public FavoriteEditListener onItemLongClick;

    /**
     * Only describe, expressionResult and dateTime are compared for content, so a change in any
     * other field does not rebind the row.
     */
    private static final DiffUtil.ItemCallback<FavoriteHistoryData> DIFF = new DiffUtil.ItemCallback<FavoriteHistoryData>() {
        @Override
        public boolean areItemsTheSame(@NonNull FavoriteHistoryData a, @NonNull FavoriteHistoryData b) {
            return a.id == b.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull FavoriteHistoryData a, @NonNull FavoriteHistoryData b) {
            return java.util.Objects.equals(a.describe, b.describe)
                    && java.util.Objects.equals(a.expressionResult, b.expressionResult)
                    && java.util.Objects.equals(a.dateTime, b.dateTime);
        }
    };

    public FavoriteHistoryAdapter() {
        super(DIFF);
    }

    /** Load-state listener (the empty state view follows it). */
    public void addStateListener(Function1<CombinedLoadStates, Unit> listener) {
        addLoadStateListener(listener);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FavoriteHistoryData item = getItem(position);
        // A null item leaves the holder untouched, so the row keeps whatever it showed before.
        if (item == null) return;
        holder.note.setText(item.describe == null ? "" : item.describe);
        // Hidden for null or empty text, so clearing the description in the edit dialog removes
        // the note line.
        holder.note.setVisibility(item.describe == null || item.describe.isEmpty() ? View.GONE : View.VISIBLE);
        holder.content.setText(item.expressionResult);
        holder.time.setText(item.dateTime);
        // Listeners are set again on each bind so they capture the current item; the position is
        // read at tap time because it can shift after inserts or removals, and NO_POSITION during
        // removal is ignored.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemClick != null && pos != RecyclerView.NO_POSITION) onItemClick.onItemClick(item, pos);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (onItemLongClick == null || pos == RecyclerView.NO_POSITION) return false;
            onItemLongClick.showEditDialog(item, pos);
            return true;
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView note;
        final TextView content;
        final TextView time;

        Holder(View view) {
            super(view);
            note = view.findViewById(R.id.history_note);
            content = view.findViewById(R.id.history_content);
            time = view.findViewById(R.id.history_time);
        }
    }
}
