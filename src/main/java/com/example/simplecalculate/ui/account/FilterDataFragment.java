/*
 * Shows the account records that match the date condition and tag flag held in the shared
 * ConfigData. A three-parameter Room query is run on a background scheduler and its result is
 * delivered on the Android main thread to FilterDataCallback, which receives both RecordAdapter
 * instances. onCreateView builds the toolbar, its title and the list layout, then subscribes.
 * onItemClick stores the tapped record in the view model's selectedData and navigates to the
 * detail screen. The insets listener on the window root is reinstalled on every resume.
 */
package com.example.simplecalculate.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.example.simplecalculate.ui.setting.SettingBackCallback;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.AccountQueryCallable;
import com.example.simplecalculate.data.ConfigData;
import com.example.simplecalculate.ui.activity.AccountsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapter.RecordAdapter;
import enums.CategoryHelper;
import dialogs.DialogBuilder;
import disposable.DisposableContainer;
import exceptions.ErrorChecks;
import app.holder.DispatchHolder;
import androidx.room.RoomSQLiteQuery;
import reactive.ReactiveSource;
import app.registry.BootstrapRegistry;
import io.reactivex.rxjava3.core.Scheduler;
import source.CallableSource;
import source.ObserveOnObserver;
import source.SubscribeOnSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import task.QueryTask;
import util.AppFormats;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public class FilterDataFragment extends Fragment {
    /**
     * onItemClick indexes this list by adapter position, so it must hold the rows in the same
     * order the list shows them.
     */
    public List<AccountData> items = new ArrayList<>();
    public AccountViewModel viewModel;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    /**
     * Disposed in onDestroy rather than onDestroyView, so it outlives a view recreation while the
     * fragment instance lives.
     */
    public final DisposableContainer disposables = new DisposableContainer(0);
    /** Read by WindowInsetsPaddingListener mode 1 (this screen's insets). */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingBackCallback callback = new SettingBackCallback(3, this, true);
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);

        // The host activity must be an AccountsActivity, because the toolbar is installed as its
        // support action bar; any other host throws ClassCastException.
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.filter_recycler);

        //初始化toolbar布局
        TextView typeTextView = view.findViewById(R.id.toolbar_title);

        ((AccountsActivity) requireActivity()).setSupportActionBar(toolbar);
        // The action bar title is blanked because the visible title is the separate toolbar_title
        // text view set below.
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new DispatchClickListener(1,this));

        //设置列表视图
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        viewModel = (AccountViewModel) new ViewModelProvider(requireActivity()).get(AccountViewModel.class);
        Context context = requireContext();
        // A new AccountDatabase is built on each view creation and only its accountDao is used for
        // the query.
        AccountDatabase db = new AccountDatabase(context);
        RecordAdapter decorationAdapter = new RecordAdapter(4);
        RecordAdapter recordAdapter = new RecordAdapter(2);

        String date = ((ConfigData) viewModel.getConfigLiveData().getValue()).getCondition();
        // type_tag is 2 when ConfigData's account tag flag is set, otherwise 1. It picks the title
        // string (2 gives filter_big, 1 gives filter_main) and, through CategoryHelper.ordinal,
        // the first query parameter.
        int type_tag = ((ConfigData) viewModel.getConfigLiveData().getValue()).isAccountTag() ? 2 : 1;
        // The title is the date condition followed by the chosen filter string.
        typeTextView.setText(CategoryHelper.builderOf(date).append(getResources().getString
                (type_tag == 1 ? R.string.filter_main : R.string.filter_big)).toString());


        //账单记录数据
        AccountDao accountDao = db.accountDao;
        // strftime reduces the stored String_time to a year-month-day text, so the condition only
        // matches when it uses the same four-digit year, two-digit month and two-digit day form.
        String sql = "SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m-%d', String_time )=?";
        // The second argument is the parameter count; the bind calls below use 1-based positions
        // matching the three question marks in order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 3);
        query.bindLong(1, CategoryHelper.ordinal(type_tag));
        query.bindString(2,"default");
        // A null condition is bound as SQL NULL; in SQLite "= NULL" is never true, so a missing
        // condition yields an empty result rather than all rows.
        if (date == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, date);
        }

        AccountQueryCallable callable = new AccountQueryCallable(accountDao, query, 0);
        QueryTask queryTask = new QueryTask(1, callable);
        CallableSource callableSource = new CallableSource(queryTask);
        Scheduler scheduler = BootstrapRegistry.secondaryTask;
        // Fails fast with NullPointerException if the registry's background scheduler has not been
        // set up before this screen is built.
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Subscribed on BootstrapRegistry.secondaryTask. Results reach the observer through
        // ObserveOnObserver with the scheduler from AndroidSchedulers.mainThread().
        ReactiveSource subscribeOnSource = new SubscribeOnSource(callableSource, scheduler, 1);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        FilterDataCallback observer = new FilterDataCallback(this, type_tag, decorationAdapter, recordAdapter);
        Objects.requireNonNull(observer, "observer is null");
        // A NullPointerException from subscribing is rethrown unchanged. Any other throwable first
        // goes through throwIfFatal, then is wrapped as the cause of a new NullPointerException,
        // so callers see only that exception type.
        try {
            subscribeOnSource.subscribeActual(new ObserveOnObserver(observer, mainScheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorChecks.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }

        // Click handlers are attached to the adapters after the subscription is started; both wrap
        // this fragment.
        decorationAdapter.extra = new DialogBuilder(18, this);
        recordAdapter.extra = new DispatchHolder(18, this);

        return view;
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes whatever the container holds when the fragment itself is destroyed.
        disposables.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((AccountsActivity) requireActivity()).setSupportActionBar(null);
        toolbar = null;
        // The adapter is detached before the RecyclerView reference is dropped, so the view no
        // longer holds the adapter.
        recyclerView.setAdapter(null);
        recyclerView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        View view = getView();
        // getView() is null when no view exists, in which case the insets listener is left as it
        // was.
        if (view == null) return;

        View root = view.findViewById(R.id.id_root);
        View fab = view.findViewById(R.id.add_fab);
        //处理底部home视图
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // Installed on the shared window root on every resume, because other screens (such as the
        // expense screen) install their own listener on that same root; this one pads the root and
        // the add button.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new WindowInsetsPaddingListener(root, fab, 1));
    }


    /**
     * Static helper that receives the fragment explicitly; position must be a valid index into
     * instance.items or get() throws IndexOutOfBoundsException.
     */
    public static void onItemClick(FilterDataFragment instance, View view, int position) {
        //点击的item bean数据 跳转
        AccountData data = instance.items.get(position);
        AccountViewModel viewModel = instance.viewModel;
        // selectedData is created lazily with a blank record on first use; that placeholder is
        // immediately replaced by the tapped record.
        if (viewModel.selectedData == null) {
            viewModel.selectedData = new MutableLiveData();
            viewModel.selectedData.setValue(new AccountData());
        }
        viewModel.selectedData.setValue(data);

        Bundle args = new Bundle();
        // The source fragment's name from AppFormats.className goes into the navigation arguments
        // under the key "fragment".
        args.putString("fragment", AppFormats.className(instance));

        //跳转详情页面 带参数
        Navigation.findNavController(view).navigate(R.id.action_filterFragment_to_accountInfoFragment,args);

    }
}
