package com.example.simplecalculate.ui.financial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;

import java.util.List;

import components.MenuAdapter;
import components.MenuItemTouchCallback;
import components.MoreFunClickListener;
import components.MenuViewHolder;

/**
 * More functions: the menu entries from index 12 on (components.MenuAdapter), normal or compact (flag). A long
 * press drags an entry; the order is saved with the menu's on pause. The toolbar's back closes the screen, its
 * menu button opens the popup (edit order / compact / normal).
 */
public class MoreFunListFragment extends Fragment {
    /** Request code of the screen; read by the popup listeners. */
    public static final int CODE = 0;
    /** Compact item layout when true. */
    public boolean flag;
    public MenuAdapter adapter;
    public List<MenuData> menus;
    public RecyclerView recyclerView;
    public ItemTouchHelper touchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menus = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), requireContext());
        flag = requireContext().getSharedPreferences("menu_data", 0).getBoolean("more_fun_compact", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wb_fragment_more_fun_list, container, false);
        Toolbar toolbar = view.findViewById(R.id.more_fun_toolbar);
        toolbar.setNavigationOnClickListener(new MoreFunClickListener(this, 0));
        view.findViewById(R.id.more_fun_options).setOnClickListener(new MoreFunClickListener(this, 1));
        recyclerView = view.findViewById(R.id.more_fun_list);
        adapter = new MenuAdapter();
        adapter.menuItems = menus;
        adapter.callback = new MoreFunClickListener(this, 1);
        touchHelper = new ItemTouchHelper(new MenuItemTouchCallback(adapter));
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                View button = child.findViewById(2131297502);
                (button != null ? button : child).setOnLongClickListener(v -> {
                    RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(v);
                    if (holder instanceof MenuViewHolder) touchHelper.startDrag(holder);
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        applyFlag(flag);
        return view;
    }

    /** Shows the list in the compact (true) or normal item layout and keeps the choice. */
    public void applyFlag(boolean compact) {
        flag = compact;
        requireContext().getSharedPreferences("menu_data", 0).edit().putBoolean("more_fun_compact", compact).apply();
        if (recyclerView == null) return;
        adapter.compact = compact;
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), compact ? 4 : 3));
        recyclerView.setAdapter(adapter);
    }

    /** Opens a financial page (loan or tax) by its nav id. */
    public void openPage(int navigationId) {
        Intent intent = new Intent(requireContext(), FinancialActivity.class);
        intent.putExtra("fragmentId", String.valueOf(navigationId));
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        EditMenuOrderFragment.saveMenuList(requireContext(), menus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
    }
}
