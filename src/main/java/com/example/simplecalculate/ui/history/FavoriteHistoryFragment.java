/*
 * Shows the saved favourites as a paged list and tints the header with the theme colour.
 * onViewCreated binds the views and gets a ConfigRequest view model from the fragment's own store.
 * It then builds a paging flow over the repository's DAO, caches it in the view model's coroutine
 * scope and shares it through a buffer fed by a coroutine. The result is read on the io scheduler
 * and delivered on the main thread to a ListenerDispatcher. That subscription lives in
 * listController, which onDestroyView disposes before releasing the view references; onResume
 * applies the tint and onStop restores the button's default colour.
 */
package com.example.simplecalculate.ui.history;

import base.BaseCalcFragment;

import favorites.FavoriteHistoryAdapter;
import favorites.FavoriteStateListener;

import viewmodel.ConfigRequest;

import storage.FavoriteRepository;
import storage.FavoriteSourceFactory;

import coroutines.BaseCoroutine;
import coroutines.DispatcherProvider;
import coroutines.EagerCoroutine;
import coroutines.JobScope;
import coroutines.LazyStartCoroutine;
import coroutines.RootJob;
import util.ViewUtils;

import channels.ChannelSettings;
import channels.OverflowMode;

import flowops.ChannelBackedFlow;

import handler.MainDispatcher;


import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import factories.ViewModelFactory;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.account.DispatchClickListener;
import com.example.simplecalculate.ui.account.ActionDispatcher;

import paging.PagedFlowBuilder;
import paging.CatchingFlow;
import paging.CachedFlowBlock;
import paging.CachedFlows;
import paging.SourceFactoryBlock;
import paging.MappedFlow;
import paging.CacheScope;
import paging.CatchBlock;
import paging.StartBlock;
import paging.CompletionBlock;

import operators.ObserveOnStream;
import operators.SubscribeOnStream;

import app.holder.DispatchHolder;
import app.util.AppUtils;
import holders.DialogBuilder;
import holders.SharingConfig;
import listener.DialogOpenListener;
import listener.ListenerDispatcher;
import strings.Texts;
import checks.Checks;
import androidx.lifecycle.ViewModelProvider;
import streams.EventStream;
import streams.TaskScheduler;
import mainthread.MainThreadScheduler;
import pools.BackgroundSchedulers;
import subscribers.ConsumerSubscriber;

import java.util.Objects;
import java.util.WeakHashMap;

import kotlinx.coroutines.flow.D_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.T_2;
import kotlinx.coroutines.flow.o_2;
import kotlinx.coroutines.flow.q_2;
import kotlinx.coroutines.internal.n_2;
import kotlinx.coroutines.reactive.i_2;

import bridge.StreamBridge;

import execution.EmptyTaskContext;
import execution.InterceptorKey;
import execution.TaskContext;
import androidx.core.view.ViewCompat;

/**
 * Paging, the theme tint and the click handlers all run through this fragment's fields, so each
 * listener receives this instance.
 */
public class FavoriteHistoryFragment extends BaseCalcFragment {
    /**
     * Fetched from this fragment's ViewModelStore in onViewCreated, so it outlives a single view
     * and keeps the cached paging scope across view recreation.
     */
    public ConfigRequest viewModel;
    public FavoriteHistoryAdapter adapter;
    public RecyclerView recyclerView;
    public Button favoriteButton;
    public View emptyStateView;
    public TextView titleView;
    public View colorBar;
    public TextView summaryView;
    /**
     * Created in onViewCreated and set to null in onDestroyView, so it is only non-null while a
     * view exists.
     */
    public CompositeDisposable listController;

    /**
     * Copied from AppSettings in initData; onResume only tints when this is true.
     */
    public boolean useDynamicColor;
    /** Text colour of the edit dialog's save button: the tint colour, else the default text colour. */
    public int textColor;
    /**
     * Has the same value, 0, that onResume treats as "no theme colour".
     */
    public static final int UNSET = 0;

    /** The view's subscriptions (the same container as listController), disposed with the view. */
    public CompositeDisposable getDisposables() {
        return listController;
    }

    @Override
    public final void initData() {
        // Runs on every onCreate, so a change to the setting takes effect the next time the
        // fragment is created.
        super.initData();
        useDynamicColor = AppSettings.colorTintEnabled;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_history, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // The subscription is disposed before any view field is nulled, so a late emission cannot
        // reach a cleared view.
        listController.dispose();
        listController.clear();
        listController = null;
        // Detaching the adapter lets the RecyclerView drop its reference to it before both fields
        // are released.
        recyclerView.setAdapter(null);
        adapter = null;
        recyclerView = null;
        emptyStateView = null;
        titleView = null;
        colorBar = null;
        favoriteButton = null;
        summaryView = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Tinting needs both a theme colour other than 0 and the setting enabled; otherwise the
        // defaults set in onViewCreated remain.
        if (themeColor != 0 && useDynamicColor) {
            // The colour shown on top of the theme bar is worked out from themeColor and also
            // stored in textColor for the edit dialog.
            int foregroundColor = AppUtils.getBackgroundColor(requireContext(), themeColor);
            textColor = foregroundColor;
            ViewUtils.setStatusBarColor(
                    requireActivity(),
                    themeColor,
                    AppUtils.isLightColor(requireContext(), themeColor)
            );

            colorBar.setBackgroundColor(themeColor);
            summaryView.setTextColor(foregroundColor);
            // Index 0 is the left compound drawable, so the layout must give the button one or
            // setTint fails; its existing bounds are kept by setCompoundDrawables.
            Drawable drawable = favoriteButton.getCompoundDrawables()[0];
            drawable.setTint(foregroundColor);
            favoriteButton.setCompoundDrawables(drawable, null, null, null);
            favoriteButton.setTextColor(foregroundColor);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Undoes the onResume tint on the button so it shows the default text colour while
        // stopped.
        int defaultTextColor = requireContext().
                getColor(R.color.common_text_default);
        Drawable drawable = favoriteButton.getCompoundDrawables()[0];
        drawable.setTint(defaultTextColor);
        favoriteButton.setCompoundDrawables(drawable, null, null, null);
        favoriteButton.setTextColor(defaultTextColor);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final View AppBarLayout = view.findViewById(R.id.app_bar_favorite_history);
        final View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // The insets listener goes on the activity's root decor view, not on this fragment's view,
        // and receives the app bar view it works with.
        DialogOpenListener insetsListener = new DialogOpenListener(this, 6, AppBarLayout);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        recyclerView = view.findViewById(R.id.recycler_view_notes);
        favoriteButton = view.findViewById(R.id.favorite_button);
        emptyStateView = view.findViewById(R.id.empty_state_view);
        titleView = view.findViewById(R.id.up_navigation_title);
        summaryView = view.findViewById(R.id.note_history_subtitle);
        colorBar = view.findViewById(R.id.face_color_bar);
        // Reset on every view creation; onResume overwrites it only when tinting applies.
        textColor = requireContext().getColor(R.color.common_text_default);
        listController = new CompositeDisposable();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FavoriteHistoryAdapter();
        recyclerView.setAdapter(adapter);

        ViewModelFactory factory = ViewModelFactory.from(requireContext());
        ViewModelStore viewModelStore = getViewModelStore();
        // Keyed by class in this fragment's store, so repeated views of the same fragment get the
        // same instance.
        viewModel = (ConfigRequest) new ViewModelProvider(viewModelStore, factory).get(ConfigRequest.class);
        // The click is routed through a DispatchClickListener that holds this fragment.
        favoriteButton.setOnClickListener(new DispatchClickListener(
                14,
                this
        ));
        CompositeDisposable disposables = listController;
        final ConfigRequest currentViewModel = viewModel;
        FavoriteRepository repository = currentViewModel.repository;

        com.google.android.gms.internal.measurement.g_2 options = new com.google.android.gms.internal.measurement.g_2();
        // The source factory reads favourites through the repository's DAO; the builder turns it,
        // with options, into a paging flow.
        FavoriteSourceFactory sourceFactory = new FavoriteSourceFactory(repository.dao);
        SourceFactoryBlock infra = new SourceFactoryBlock(sourceFactory, null);
        EventStream groupAndRefresh = StreamBridge.asStream(
                kotlinx.coroutines.flow.FlowKt.conflate(new PagedFlowBuilder(infra, null, options).flow));

        // Reuses the coroutine scope stored on the view model, so caching is bound to the view
        // model rather than to the view.
        JobScope killSwitch = (JobScope) currentViewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (killSwitch == null) {
            RootJob rootJob = new RootJob(null);
            kotlinx.coroutines.scheduling.d_2 defaultDispatcher = DispatcherProvider.defaultDispatcher;
            // When none is stored, the new scope context combines a fresh RootJob with the
            // immediate main dispatcher.
            TaskContext context = StreamBridge.combine(rootJob, ((MainDispatcher) n_2.a).immediate);
            // setTagIfAbsent returns whatever is already stored under the key, so killSwitch is
            // always the value held by the view model.
            Object stored = currentViewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY",
                    new androidx.lifecycle.g_2(context));
            killSwitch = (JobScope) stored;
        }
        kotlinx.coroutines.reactive.a_2[] reactiveDefaults = kotlinx.coroutines.reactive.j_2.a;
        EmptyTaskContext emptyContext = EmptyTaskContext.instance;
        OverflowMode overflow = OverflowMode.SUSPEND;
        // The bridged stream is adapted again with an empty context, capacity -2 and SUSPEND
        // overflow.
        i_2 killSwitched = new i_2(
                groupAndRefresh,
                emptyContext,
                -2,
                overflow
        );

        // The cache is given the view model's scope killSwitch.
        CacheScope cacheScope = new CacheScope(
                null,
                killSwitch,
                0
        );
        Object cacheToken = CachedFlows.token;
        // The cached stream is exposed as a channel flow that later stages wrap.
        kotlinx.coroutines.flow.Flow filtered = androidx.paging.SimpleChannelFlowKt.simpleChannelFlow(new CachedFlowBlock(
                killSwitched,
                cacheScope,
                null
        ));


        CatchBlock filterer = new CatchBlock(
                3,
                null
        );
        // Errors from the cached flow pass through the CatchBlock before they reach
        // ActionDispatcher and MappedFlow.
        CatchingFlow distinct = new CatchingFlow(filtered, filterer, null);
        ActionDispatcher dispatcher = new ActionDispatcher(distinct);
        MappedFlow mapped = new MappedFlow(dispatcher, 0);

        StartBlock saver = new StartBlock(
                2,
                null
        );
        // The StartBlock and the CompletionBlock wrap the mapped flow, giving collector, the
        // upstream that is shared.
        q_2 transferred = new q_2(
                saver,
                mapped
        );
        CompletionBlock callback = new CompletionBlock(
                0,
                null,
                null
        );


        o_2 collector = new o_2(
                transferred,
                callback
        );
        kotlinx.coroutines.flow.V_2 started = T_2.b;
        int bufferSize = ChannelSettings.defaultBufferSize;
        // The default buffer size minus one, floored at 0; for example, 64 gives 63, while 0 or 1
        // gives 0.
        int bufferCapacity = (1 >= bufferSize ? 1 : bufferSize) - 1;
        SharingConfig concurrencyImpl;
        // Reuse the upstream channel flow's buffer settings when it has any
        resolve: {
            if ((Object) collector instanceof ChannelBackedFlow) {
                ChannelBackedFlow channelFlow = (ChannelBackedFlow) (Object) collector;
                kotlinx.coroutines.flow.f_2 upstreamFlow = channelFlow.dropOperators();
                if (upstreamFlow != null) {
                    OverflowMode channelOverflow = channelFlow.overflow;
                    int channelCapacity = channelFlow.capacity;
                    // Special capacities are -3, -2 and 0; an upstream capacity of 16 replaces the
                    // default, and a special one keeps the default only if the overflow mode
                    // matches.
                    if (channelCapacity != -3 && channelCapacity != -2 && channelCapacity != 0) {
                        bufferCapacity = channelCapacity;
                    } else if (channelOverflow != overflow || channelCapacity == 0) {
                        bufferCapacity = 0;
                    }
                    TaskContext channelContext = channelFlow.context;
                    concurrencyImpl = new SharingConfig(bufferCapacity, channelContext, channelOverflow, upstreamFlow);
                    break resolve;
                }
            }
            concurrencyImpl = new SharingConfig(bufferCapacity, emptyContext, overflow, collector);
        }
        // The resolved capacity and overflow mode set up the buffer that shareBlock fills and
        // sharedStream reads.
        O_2 buffered = kotlinx.coroutines.flow.P_2.a(1, concurrencyImpl.bufferCapacity, (OverflowMode) concurrencyImpl.overflow);
        TaskContext context2 = (TaskContext) concurrencyImpl.context;
        kotlinx.coroutines.flow.f_2 setter = (kotlinx.coroutines.flow.f_2) concurrencyImpl.upstream;
        kotlinx.coroutines.internal.t_2 initialMarker = kotlinx.coroutines.flow.P_2.a;
        int dispatchKind;
        // dispatchKind is 1 only when started equals T_2.a, otherwise 4; with started taken from
        // T_2.b, one of these two values always results.
        if (Checks.areEqual(started, T_2.a)) {
            dispatchKind = 1;
        } else {
            dispatchKind = 4;
        }
        D_2 shareBlock = new D_2(started, setter, buffered, initialMarker, null);
        kotlin.coroutines.CoroutineContext context3 = kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(killSwitch.getScopeContext(), context2);
        kotlinx.coroutines.scheduling.d_2 context4 = DispatcherProvider.defaultDispatcher;
        // When the combined context is not the default dispatcher and has no interceptor, the
        // default dispatcher is added so the sharing coroutine has one.
        if (context3 != context4 && context3.get(InterceptorKey.key) == null) {
            context3 = context3.plus(context4);
        }
        if (dispatchKind == 0) {
            throw null;
        }
        BaseCoroutine coroutine;
        if (dispatchKind == 2) {
            coroutine = new LazyStartCoroutine(context3, shareBlock);
        } else {
            coroutine = new EagerCoroutine(context3, true, true);
        }
        // With dispatchKind 1 or 4, an EagerCoroutine on context3 is started, running shareBlock
        // to fill the buffer.
        coroutine.start(dispatchKind, coroutine, shareBlock);

        EventStream sharedStream = StreamBridge.asStream(new kotlinx.coroutines.flow.J_2(buffered));

        TaskScheduler scheduler = BackgroundSchedulers.io;
        // An absent io scheduler fails at once with "scheduler is null" rather than on
        // subscription.
        Objects.requireNonNull(scheduler, "scheduler is null");
        SubscribeOnStream startable = new SubscribeOnStream(sharedStream, scheduler);
        TaskScheduler mainScheduler = MainThreadScheduler.get();
        int streamBufferSize = EventStream.bufferSize;
        // A size of 0, for example, throws "bufferSize > 0 required but it was 0" before the
        // stream is built.
        if (streamBufferSize <= 0) {
            String message = Texts.join("bufferSize > 0 required but it was ", streamBufferSize);
            throw new IllegalArgumentException(message);
        }
        // Upstream work runs on the io scheduler, and results are handed to the main thread in
        // batches of at most streamBufferSize.
        EventStream listenable = new ObserveOnStream(startable, mainScheduler, streamBufferSize);
        ListenerDispatcher consumer = new ListenerDispatcher(
                13,
                this
        );
        ConsumerSubscriber subscriber = new ConsumerSubscriber(consumer);


        // Emissions reach a ListenerDispatcher holding this fragment; the subscriber is added to
        // listController so onDestroyView ends delivery.
        listenable.subscribe(subscriber);
        disposables.add(subscriber);


        // Adapter state changes, scrolling, and item clicks and long clicks are each handled by an
        // object holding this fragment.
        adapter.addStateListener(new FavoriteStateListener(this));
        recyclerView.addOnScrollListener(new com.example.simplecalculate.ui.ListScrollListener(
                6,
                this
        ));

        FavoriteHistoryAdapter favoriteAdapter = adapter;
        favoriteAdapter.onItemClick = new DialogBuilder(21, this);
        favoriteAdapter.onItemLongClick = new DispatchHolder(21, this);
    }
}
