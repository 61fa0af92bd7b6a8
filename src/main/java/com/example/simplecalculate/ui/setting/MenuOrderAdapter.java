package com.example.simplecalculate.ui.setting;

import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.ui.menu.data.MenuData;

import java.util.List;

/**
 * The edit-order list's data as ClickDispatcher kinds 25/26 see it: the shown entries and the
 * listener that leads back to EditMenuOrderFragment. {@link MenuAdapter} draws the rows.
 */
public abstract class MenuOrderAdapter extends RecyclerView.Adapter<MenuOrderViewHolder> {
    public List<MenuData> items;
    public EditMenuOrderMenuItemListener itemListener;
}
