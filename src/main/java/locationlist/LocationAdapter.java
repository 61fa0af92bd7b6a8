/*
 * Adapter over a raw item list whose element type depends on kind: 0 binds Coordinate points, any
 * other kind binds BmiRecord rows, both into wf_item_record rows. For points, a row tap builds an
 * ActionClickListener of kind 4 with this adapter, the current point and the holder; a long press
 * goes to a LongClickHandler and the delete button to a ClickDispatcher, both with code 23. For
 * records, a row tap calls onItem on clickListener and the delete button calls onItem on
 * actionListener, passing the position read at click time.
 */
package locationlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.coordinate.Coordinate;

import bmi.BmiRecord;

import com.example.simplecalculate.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.LocationListAdapter;

import com.example.simplecalculate.ui.account.ActionClickListener;

import app.adapter.ClickDispatcher;
import app.ui.report.LongClickHandler;

import util.AppFormats;

/**
 * The list of saved rows: kind 0 saved points (Coordinate), kind 1 BMI records (BmiRecord).
 * Points report to listener (a LocationListAdapter): tap = onCoordinateClick (ActionClickListener kind 4), long
 * press = onItemLongClick (LongClickHandler), delete = onLocationSelected (ClickDispatcher kind 23). Records report their position: tap to clickListener, delete to actionListener.
 */
public final class LocationAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    /** A weight row's position. */
    public interface OnItemListener {
        /**
         * position is the holder's binding position when the click happens, which is NO_POSITION
         * (-1) while an update is pending.
         */
        void onItem(int position);
    }

    public final int kind;
    /**
     * Public and raw; every element must match kind or the casts in onBindViewHolder throw
     * ClassCastException, and a null list is handled only by getItemCount.
     */
    public List items = new ArrayList();
    /**
     * Must be an OnItemListener when set, because the record-row tap casts it; null makes the tap
     * do nothing.
     */
    public Object clickListener;
    /**
     * Same contract, for the delete button of record rows.
     */
    public Object actionListener;
    public Object listener;
    public Object callback;

    public LocationAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wf_item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        Object item = items.get(position);
        if (kind == 0) {
            Coordinate c = (Coordinate) item;
            holder.title.setText(c.name);
            // Longitude comes first, then latitude, then accuracy in metres with one decimal, e.g.
            // accuracy 4.25 prints "±4.3m"; a null datetime leaves the last part empty.
            holder.detail.setText(String.format(Locale.US, "%s, %s  ±%.1fm  %s", c.lngStr, c.latStr, c.accuracy,
                    c.datetime == null ? "" : AppFormats.reformatDate(c.datetime, "yyyy-MM-dd HH:mm")));
            // Listeners are set again on every bind, so a recycled row never keeps the previous
            // item's handlers; current(holder) runs inside the lambda, so the point is read at tap
            // time, not at bind time.
            holder.itemView.setOnClickListener(v -> new ActionClickListener(4, this, current(holder), holder).onClick(v));
            holder.itemView.setOnLongClickListener(new LongClickHandler(this, holder, 23));
            holder.delete.setOnClickListener(new ClickDispatcher(this, 23, holder));
        } else {
            BmiRecord r = (BmiRecord) item;
            holder.title.setText(r.dateTime == null ? "" : AppFormats.reformatDate(r.dateTime, "yyyy-MM-dd HH:mm"));
            // Weight, height, BMI and status fill wf_record_row in that order.
            holder.detail.setText(holder.itemView.getContext().getString(R.string.wf_record_row, r.weight, r.height, r.bmi, r.status));
            holder.itemView.setOnClickListener(v -> {
                // The position is passed exactly as read at click time, NO_POSITION included.
                if (clickListener != null) {
                    ((OnItemListener) clickListener).onItem(holder.getBindingAdapterPosition());
                }
            });
            holder.delete.setOnClickListener(v -> {
                if (actionListener != null) {
                    ((OnItemListener) actionListener).onItem(holder.getBindingAdapterPosition());
                }
            });
        }
    }

    /**
     * Resolves the point at the holder's current adapter position, so it follows moves made since
     * binding.
     */
    private Coordinate current(LocationViewHolder holder) {
        return (Coordinate) items.get(holder.getBindingAdapterPosition());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
