/*
 * Binds countdown entries to rows that show a title and a day count. AccountCountdownFragment sets
 * items, highlightColor and clickListener after construction, and items is that fragment's own
 * list. Row clicks go to ClickDispatcher and long clicks go to LongClickHandler.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.ui.report.LongClickHandler;
import builder.DialogBuilder;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.CountdownData;

import java.util.List;
import android.view.LayoutInflater;
import android.content.res.ColorStateList;

public final class CountdownAdapter extends RecyclerView.Adapter {
    public List items;
    public DialogBuilder clickListener;
    public int highlightColor;
    /**
     * The days view's text colors as inflated, restored on rows bound while no highlight color is
     * set.
     */
    private ColorStateList defaultDaysColors;

    // The first entry of the list is not shown.
    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list != null) {
            return Math.max(list.size() - 1, 0);
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CountdownViewHolder countdownViewHolder = (CountdownViewHolder) holder;
        // Offset by one to skip entry 0, so position 0 binds items[1] and the last position binds
        // the last entry.
        CountdownData data = (CountdownData) this.items.get(i + 1);
        int color = this.highlightColor;
        if (color != 0) {
            countdownViewHolder.titleView.setBackgroundColor(color);
            countdownViewHolder.daysView.setTextColor(this.highlightColor);
        } else if (this.defaultDaysColors != null) {
            // Needed because a recycled row may still carry the red of an earlier negative count.
            countdownViewHolder.daysView.setTextColor(this.defaultDaysColors);
        }
        countdownViewHolder.titleView.setText(data.getCountdownName());
        int distanceDay = data.getDistanceDay();
        // With the minus tag the count is shown unsigned, so -3 shows as 3. Without it, -3 stays
        // signed and is painted red (-65536).
        if (data.isMinusTag()) {
            countdownViewHolder.daysView.setText(String.valueOf(Math.abs(distanceDay)));
        } else {
            countdownViewHolder.daysView.setText(String.valueOf(distanceDay));
            if (distanceDay < 0) {
                countdownViewHolder.daysView.setTextColor(-65536);
            }
        }
        // Holders are recycled, so the layout is reset both ways: a visible row must undo the zero
        // height left by a hidden one.
        ViewGroup.MarginLayoutParams attrs = (RecyclerView.LayoutParams) countdownViewHolder.itemView.getLayoutParams();
        if (!data.isHidden()) {
            countdownViewHolder.itemView.setVisibility(0);
            attrs.height = -2;
            attrs.width = -1;
        } else {
            countdownViewHolder.itemView.setVisibility(8);
            attrs.height = 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131493040, parent, false);
        CountdownViewHolder countdownViewHolder = new CountdownViewHolder(v);
        countdownViewHolder.titleView = (TextView) v.findViewById(R.id.countdown_name);
        countdownViewHolder.daysView = (TextView) v.findViewById(R.id.days);
        // Each new holder overwrites this, since every row inflates the same layout.
        this.defaultDaysColors = countdownViewHolder.daysView.getTextColors();
        countdownViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 12, countdownViewHolder));
        countdownViewHolder.itemView.setOnLongClickListener(new LongClickHandler(this, countdownViewHolder, 2));
        return countdownViewHolder;
    }
}
