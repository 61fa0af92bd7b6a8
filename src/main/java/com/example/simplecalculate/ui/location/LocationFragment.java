/*
 * Builds the location screen from a toolbar and a two-page ViewPager2 with tabs. The toolbar's
 * menu items go to ListenerDispatcher kind 16 and its navigation icon to DispatchClickListener
 * kind 15, both with this fragment as target. The pager's adapter creates the list page at
 * position 0 and the converter at position 1, and a TabLayoutMediator keeps the tab titles in step
 * with those positions. onDestroyView detaches the adapter before it drops the view references.
 */
package com.example.simplecalculate.ui.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import base.BaseCalcFragment;
import listener.ListenerDispatcher;

/**
 * The location screen's frame (LocationActivity's content): toolbar with the .xls export (ListenerDispatcher kind 16)
 * and back (DispatchClickListener kind 15), over two pages, the saved points and the coordinate converter.
 */
public class LocationFragment extends BaseCalcFragment {
    public Toolbar toolbar;
    public ViewPager2 viewPager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        toolbar = view.findViewById(R.id.location_toolbar);
        toolbar.inflateMenu(R.menu.location_menu);
        // Every item of location_menu goes through this one dispatcher, told apart by kind 16 and
        // this fragment.
        toolbar.setOnMenuItemClickListener(new ListenerDispatcher(16, this));
        toolbar.setNavigationOnClickListener(new DispatchClickListener(15, this));
        viewPager = view.findViewById(R.id.location_pager);
        // Both pages stay built, so a point chosen in the list can be put into the converter at once.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions must match the tab titles set below: 0 is the saved-points list and 1
                // the converter.
                return position == 0 ? new LocationListFragment() : new LocationConvertFragment();
            }

            @Override
            public int getItemCount() {
                // The count is fixed at two, so createFragment and the tab titles only ever see
                // positions 0 and 1.
                return 2;
            }
        });
        TabLayout tabs = view.findViewById(R.id.location_tabs);
        // attach() links the tabs to the pager; until it runs, the tabs get no titles and taps on
        // them don't change pages.
        new TabLayoutMediator(tabs, viewPager, (tab, position) ->
                tab.setText(position == 0 ? R.string.location_list_title : R.string.location_convert_title)).attach();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is cleared while the pager is still referenced, so it is detached from the
        // view being destroyed.
        viewPager.setAdapter(null);
        viewPager = null;
        toolbar = null;
    }
}
