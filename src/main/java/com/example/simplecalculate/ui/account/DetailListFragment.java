/*
 * Shows the detail record list from AccountViewModel.detailLiveData in a RecyclerView and passes
 * an empty view to the observer. A pair stored in StatisticsViewModel's category data is read into
 * savedMonth and savedYear when the view is created. It is written back in the same order on
 * pause, so the values survive view recreation. onCreateView must run before onActivityCreated and
 * onPause, because it sets summaryViewModel.
 */
package com.example.simplecalculate.ui.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;

import app.adapter.RecordAdapter;
import resultcontract.ActionDispatcher;
import androidx.lifecycle.ViewModelProvider;

public class DetailListFragment extends Fragment {
    public static final int ZERO = 0;


    public RecyclerView recyclerView;

    public AccountViewModel accountViewModel;
    public StatisticsViewModel summaryViewModel;

    public int savedYear;
    public int savedMonth;

    public boolean initialized;


    public DetailListFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_list, container, false);
        summaryViewModel = new ViewModelProvider(requireActivity()).get(StatisticsViewModel.class);
        // The pair's second value goes to savedYear and its first value to savedMonth; with no
        // stored pair both start at 0.
        savedYear = summaryViewModel.getCategoryData().getValue() != null ? ((IntPair) summaryViewModel.getCategoryData().getValue()).second : ZERO;
        savedMonth = summaryViewModel.getCategoryData().getValue() != null ? ((IntPair) summaryViewModel.getCategoryData().getValue()).first : ZERO;

        initialized = true;
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter before dropping the reference lets the view tree release it.
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 获取 RecyclerView 组件
        recyclerView = requireView().findViewById(R.id.detailList);
        // 获取空视图
        TextView emptyView = requireView().findViewById(R.id.empty_view);
        // 设置 RecyclerView 的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // Reverse layout lays the items out from the bottom up, so adapter position 0 sits at the
        // bottom.
        layoutManager.setReverseLayout(true);

        layoutManager.setStackFromEnd(true);

        layoutManager.setOrientation(1);

        recyclerView.setLayoutManager(layoutManager);

        // 创建适配器实例
        RecordAdapter mAdapter = new RecordAdapter(4);
        // 设置 RecyclerView 的适配器
        recyclerView.setAdapter(mAdapter);

        // Scoped to the activity, so every fragment of that activity that asks for
        // AccountViewModel receives this same instance and its LiveData.
        accountViewModel = new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        // 观察 ViewModel 中的数据，并更新适配器
        accountViewModel.detailLiveData.observe(getViewLifecycleOwner(),
                new RecordListObserver(this, mAdapter, emptyView, 1));

        mAdapter.extra = new ActionDispatcher(19, this);

        recyclerView.addOnScrollListener(new ScrollPositionListener(3, this));
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public final void onPause() {
        // IntPair(savedMonth, savedYear) mirrors the read order in onCreateView: the first value
        // is savedMonth and the second is savedYear.
        super.onPause();
        // 暂存状态
        summaryViewModel.getCategoryData().setValue(new IntPair(savedMonth, savedYear));
    }
}
