/*
 * Shows a reverse-stacked record list fed from AccountViewModel.totalsLiveData through a
 * RecordListObserver, with item clicks delegated to a TypedDelegate and scrolling watched by a
 * ScrollPositionListener. Two saved ints are read from StatisticsViewModel's year data when the
 * view is created and pushed back as a new IntPair in onPause. Because both view models are
 * activity-scoped, those values survive this fragment's view being recreated.
 */
package com.example.simplecalculate.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

import com.example.simplecalculate.R;

import app.adapter.RecordAdapter;
import app.ui.toolbar.TypedDelegate;
import androidx.lifecycle.ViewModelProvider;

public class TransactionListFragment extends Fragment {
    public StatisticsViewModel settingsViewModel;
    public RecyclerView recyclerView;
    public static final int DEFAULT_INDEX = 0;
    public int savedValueA;
    public int savedValueB;
    public AccountViewModel accountViewModel;
    public boolean initialized;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_list, container, false);

        settingsViewModel = (StatisticsViewModel) new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);
        // With no year data yet, both saved values start at 0.
        savedValueA = (settingsViewModel.getYearData().getValue() != null)
                ? ((IntPair) settingsViewModel.getYearData().getValue()).offset : 0;
        savedValueB = (settingsViewModel.getYearData().getValue() != null)
                ? ((IntPair) settingsViewModel.getYearData().getValue()).position : 0;

        initialized = true;
        return  view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = requireView().findViewById(R.id.recycler);
        TextView emptyView = requireView().findViewById(R.id.empty);

        //设置recyclerview列表
        requireActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Reverse layout puts adapter position 0 at the bottom, and stacking from the end keeps
        // the list pinned to its last edge when it is shorter than the screen.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        RecordAdapter recordAdapter = new RecordAdapter(2);
        //设置recyclerview adapter
        recyclerView.setAdapter(recordAdapter);
        //获取account viewmodel账单页viewmodel
        accountViewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not receive duplicate updates.
        accountViewModel.totalsLiveData.observe(getViewLifecycleOwner(),
                new RecordListObserver(this, recordAdapter, emptyView, 0));
        //recyclerview绑定点击事件
        recordAdapter.extra = new TypedDelegate(17, this);
        recyclerView.addOnScrollListener(new ScrollPositionListener(1, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the reference is dropped so the RecyclerView no longer
        // holds it.
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A fresh IntPair is set rather than mutating the old one, so observers of the year data
        // are notified; setValue must run on the main thread, which onPause does.
        settingsViewModel.getYearData().setValue(new IntPair(savedValueA, savedValueB));
    }
}
