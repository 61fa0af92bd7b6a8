package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.ui.toolbar.TypedDelegate;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ItemDragListener;
import menu.MenuViewHolder;

/**
 * The menu grid's adapter. {@link #items} is the whole saved list (the fragment's menuItems); the grid shows
 * {@link #menus}: the visible entries whose name holds the search text, in list order. A tap goes to
 * ClickDispatcher kind 24, which reads the tapped entry from {@link #menus}.
 */
public final class PickerShowListener extends RecyclerView.Adapter<MenuViewHolder> {
    public List items;
    public List checkedItems;
    /** The entries shown, the ones a tap indexes. */
    public List menus = new ArrayList();
    /** Grid page: 0 shows the list from its start (ClickDispatcher adds no offset). */
    public int page;
    public int selectedPosition;
    public TypedDelegate itemClickListener;
    /** Told when a drag ends, so the new order is saved. */
    public ItemDragListener brandChangeListener;
    /** Name colour under a custom theme; 0 keeps the layout's colour. */
    public int textColor;
    public String query = "";
    private Context context;

    public PickerShowListener() {
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh(context);
            }
        });
    }

    /** Shows the visible entries whose name contains text (case-insensitive); empty text shows them all. */
    public void filter(String text) {
        query = text == null ? "" : text.trim().toLowerCase();
        notifyDataSetChanged();
    }

    private void refresh(Context context) {
        menus.clear();
        if (items == null || context == null) return;
        for (Object o : items) {
            MenuData data = (MenuData) o;
            if (!data.isVisibleEnable()) continue;
            if (query.isEmpty() || label(context, data).toLowerCase().contains(query)) menus.add(data);
        }
    }

    static String label(Context context, MenuData data) {
        int id = data.getResStringId();
        return id != 0 ? context.getString(id) : (data.getDesc() == null ? "" : data.getDesc());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        refresh(context);
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wb_item_menu_grid, parent, false);
        MenuViewHolder holder = new MenuViewHolder(view);
        view.setOnClickListener(new ClickDispatcher(this, 24, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        MenuData data = (MenuData) menus.get(position);
        Context context = holder.itemView.getContext();
        holder.nameView.setText(label(context, data));
        if (textColor != 0) holder.nameView.setTextColor(textColor);
        holder.iconView.setImageDrawable(data.getDrawableId() != 0 ? ContextCompat.getDrawable(context, data.getDrawableId()) : null);
        holder.itemView.setSelected(position == selectedPosition);
    }

    /** Drag step from one shown cell to another: swaps them on screen and in the saved list. */
    public void onItemMove(int from, int to) {
        if (from < 0 || to < 0 || from >= menus.size() || to >= menus.size()) return;
        int a = items.indexOf(menus.get(from));
        int b = items.indexOf(menus.get(to));
        Collections.swap(menus, from, to);
        if (a >= 0 && b >= 0) Collections.swap(items, a, b);
        notifyItemMoved(from, to);
        if (Math.abs(from - to) > 1) notifyItemMoved(from < to ? to - 1 : to + 1, from);
    }

    /** A drag ended. */
    public void onDragEnd(RecyclerView.ViewHolder holder) {
        if (brandChangeListener != null) brandChangeListener.onItemDrag(holder);
    }
}
