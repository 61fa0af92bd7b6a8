/*
 * One long-click listener class serves several adapters: kind, fixed at construction, decides
 * which adapter and holder types owner and holder are cast to and what the press triggers. Kind 0
 * asks the RecordAdapter's listener to remove the item at the holder's bound position. Kind 3
 * calls handleLongClick on the MainActivity held by the HomeAdapter's dispatcher. Any kind other
 * than 0 to 3, negatives included, hands the Coordinate at the bound position to the
 * LocationAdapter's listener, while kinds 1 and 2 only read the position and check references.
 */
package app.ui.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecordAdapter;
import app.coordinate.Coordinate;
import app.ui.CountdownAdapter;
import app.ui.CountdownViewHolder;
import app.ui.home.HomeAdapter;
import app.ui.home.InsetsListener;
import locationlist.LocationAdapter;
import location.LocationListAdapter;
import locationlist.LocationViewHolder;
import detail.DetailViewHolder;
import resultcontract.ActionDispatcher;
import com.example.simplecalculate.ui.activity.MainActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Selects the switch branch; owner and holder must be of the types that branch casts to, or
     * onLongClick throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder holder;

    public LongClickHandler(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int variant) {
        this.kind = variant;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View notUsed) {
        switch (kind) {
            case 0:
                {
                    RecordAdapter byRef = (RecordAdapter) owner;
                    BillViewHolder viewHolder = (BillViewHolder) holder;
                    // The getClass calls have no effect beyond throwing NullPointerException when
                    // the reference is null.
                    byRef.getClass();
                    ((ItemListener) byRef.extra).onItemRemove(viewHolder.getBindingAdapterPosition());
                    return true;
                }

            case 1:
                {
                    RecordAdapter byRef = (RecordAdapter) owner;
                    DetailViewHolder viewHolder = (DetailViewHolder) holder;
                    byRef.getClass();
                    viewHolder.getBindingAdapterPosition();
                    byRef.extra.getClass();
                    return true;
                }

            case 2:
                {
                    CountdownAdapter byRef = (CountdownAdapter) owner;
                    CountdownViewHolder viewHolder = (CountdownViewHolder) holder;
                    byRef.getClass();
                    viewHolder.getBindingAdapterPosition();
                    byRef.clickListener.getClass();
                    return true;
                }

            case 3:
                {
                    HomeAdapter byRef = (HomeAdapter) owner;
                    InsetsListener viewHolder = (InsetsListener) holder;
                    byRef.getClass();
                    viewHolder.getBindingAdapterPosition();
                    // The activity is reached through the dispatcher's payload, which must be a
                    // MainActivity for this cast to succeed.
                    MainActivity mainActivity = (MainActivity) ((ActionDispatcher) byRef.dispatcher).payload;
                    int zero = MainActivity.zeroValue;
                    mainActivity.handleLongClick();
                    return true;
                }

            default:
                {
                    LocationAdapter byRef = (LocationAdapter) owner;
                    LocationViewHolder viewHolder = (LocationViewHolder) holder;
                    byRef.getClass();
                    // getBindingAdapterPosition gives the holder's index within this adapter, so
                    // the Coordinate matches the pressed row; a holder not bound to it reports
                    // RecyclerView.NO_POSITION, which is -1.
                    Coordinate coordinate = (Coordinate) byRef.items.get(viewHolder.getBindingAdapterPosition());
                    ((LocationListAdapter) byRef.listener).onItemLongClick(coordinate);
                    return true;
                }
        }
    }
}
