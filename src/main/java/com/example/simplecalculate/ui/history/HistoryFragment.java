/*
 * Shows the stored calculation history as a newest-first list and offers dialogs to copy,
 * annotate, favourite, delete or clear records. onViewCreated calls initData and reloadItems
 * first, then finds the views, obtains the view model and wires a HistoryAdapter and listener
 * objects that each receive this fragment. Records are loaded from LitePal into calculations and
 * copied in reverse into displayItems, so a shown row index maps to calculations at itemCount -
 * index - 1. onResume applies the theme colour and asks Room on an I/O thread whether any
 * favourite exists, handing the answer to HistoryObserver on the main thread; onDestroyView
 * disposes the subscriptions and drops view references.
 */
package com.example.simplecalculate.ui.history;

import timber.log.Timber;
import androidx.room.RoomSQLiteQuery;

import base.BaseCalcFragment;

import historylist.AdapterListener;
import historylist.NoteSaveListener;
import historylist.NavigationClickListener;
import historylist.DismissClickListener;
import historylist.CopyClickListener;
import historylist.ItemButtonListener;
import historylist.HeaderDecoration;
import historylist.HistoryObserver;
import historylist.HistoryAdapter;
import historylist.HistoryItem;

import viewmodel.HistoryViewModel;

import dao.FavoriteHistoryDao;


import util.ViewUtils;


import androidx.core.widget.TextViewCompat;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import historylist.BackPressedCallback;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.data.DataBaseCalculate;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.account.IndexedClickListener;
import com.example.simplecalculate.ui.account.SaveClickListener;

import factories.ViewModelFactory;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.exceptions.Exceptions;

import com.example.simplecalculate.ui.account.InsetsPaddingListener;

import app.holder.DispatchHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import app.util.AppUtils;
import androidx.core.view.ViewCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Public fields and final methods let the listener and adapter helper classes read state and
 * trigger actions on this fragment directly.
 */
public class HistoryFragment extends BaseCalcFragment {

    
    /**
     * Obtained in onViewCreated; onResume reads its repository's DAO, so it must be set before the
     * first onResume, which the fragment lifecycle ensures.
     */
    public HistoryViewModel historyViewModel;
    /** The favourites repository (the add-to-favourites dialog saves through it). */
    public storage.FavoriteRepository historyRepository;
    /**
     * View references are assigned in onViewCreated and set to null in onDestroyView, so they are
     * only valid while the view exists.
     */
    public RecyclerView recyclerView;
    public View headerView;
    public ImageButton backButton;
    public TextView emptyMessageView;
    public Button primaryButton;
    public Button secondaryButton;
    public TextView titleView;
    public ImageView iconView;
    public ImageButton searchButton;

    /**
     * Copied from AppSettings in initData and passed to AppUtils.resolveColor whenever a theme
     * colour is needed.
     */
    public int themeType;
    public int themeStyle;
    /**
     * Theme colour, or primary_color_deep when resolveColor returns 0; handed to the adapter.
     */
    public int accentColor;
    public boolean colorTintEnabled;


    
    public static final int DEFAULT_INDEX = 0;
    /**
     * Size of calculations after the last reloadItems, used to turn a shown row index back into a
     * calculations index.
     */
    public int itemCount; 
    /**
     * One HistoryItem per record in reverse load order; the adapter holds this same list object,
     * so reloadItems refreshes it in place.
     */
    public final ArrayList displayItems = new ArrayList<>();


    public HistoryAdapter adapter;
    /**
     * Records as returned by LitePal.findAll, oldest position first; displayItems is its mirror.
     */
    public List calculations = new ArrayList<>();







    /** The add-to-favourites dialog's name for formatCalculation. */
    public static String buildExpressionResult(DataBaseCalculate calculate) {
        return formatCalculation(calculate);
    }

    /** The item dialog's name for showDetailDialog (add the record to favourites with a description). */
    public final void showCalculateDetail(DataBaseCalculate calculation) {
        showDetailDialog(calculation);
    }

    /**
     * For example display "1+2=" and result "3" give "1+2\n=3"; the trailing "=" is dropped so it
     * is not printed twice. The emptiness check runs first so endsWith is never called on a null
     * display.
     */
    public static String formatCalculation(DataBaseCalculate calculate) {
        String display = calculate.getCalculateDisplay();
        String result = calculate.getCalculateResult();
        // 检查显示文本是否有效
        if (!ViewUtils.isAnyEmpty(new String[]{display}) && display.endsWith("=")) {
            display = display.substring(0, display.length() - 1);
        }
        // 返回格式化字符串
        return display + "\n=" + result;
    }

    /**
     * Expects a left compound drawable; it is tinted and set back as the only compound drawable,
     * so any top, right or bottom drawable is removed.
     */
    public final void tintButton(Button button, int color) {
        Drawable[] drawables = button.getCompoundDrawables();
        drawables[0].setTint(color);
        button.setCompoundDrawables(drawables[0], null, null, null);
        button.setTextColor(color);
    }












    /**
     * 初始化主题相关设置
     */
    @Override
    public final void initData() {
        // Read from AppSettings each time, so the theme is picked up again whenever the view is
        // recreated.
        themeType = AppSettings.themeType;
        themeStyle = AppSettings.customColor;
        int themeColor = AppUtils.resolveColor(themeType,themeStyle,requireContext());
        // A result of 0 from resolveColor means no theme colour, so the fixed deep primary colour
        // is used instead.
        accentColor = (themeColor == 0)?ContextCompat.getColor(requireContext(), (R.color.primary_color_deep)):
                 (AppUtils.resolveColor(themeType,themeStyle,requireContext()));
        colorTintEnabled = AppSettings.colorTintEnabled;
        // A new container per view; onDestroyView disposes it and sets the field to null, so
        // initData must run before anything is added.
        subscriptions = new CompositeDisposable();

    }









    public CompositeDisposable subscriptions;
    /** Main-thread handler for work posted back from background callbacks (favourite saved). */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The view's subscriptions (the same container as subscriptions), disposed with the view. */
    public CompositeDisposable getDisposables() {
        return subscriptions;
    }
    /** The row (as shown) whose popup is open; its delete button removes it. */
    public int selectedIndex;





    /**
     * Row index 0 is the newest record: with 5 records it deletes calculations[4]. The guard skips
     * indexes past the end of the list; a negative index is not guarded.
     */
    public final void deleteItem(int index) {
        
                 if (itemCount - index - 1 >= 0) {
                      //调试用代码
                     Timber.d("历史记录onLongItemClick: %s", new Object[]{((DataBaseCalculate) calculations.get(itemCount - index - 1)).getId()});
                     
//使用LitePal的API来删除实际的数据库中的记录
                     LitePal.delete(DataBaseCalculate.class,((DataBaseCalculate) calculations.get(itemCount - index - 1)).getId());
                     // Flags the change in shared settings so other screens can notice the history
                     // changed.
                     AppSettings.historyChanged = true;
                     // Reloads from the database and rebuilds displayItems before telling the
                     // adapter, so the adapter never sees a stale list.
                     reloadItems();
                     adapter.notifyDataChanged();
                 }


    }
public final void reloadItems() {
        
        // Replaces calculations with a fresh list; displayItems is cleared and refilled rather
        // than replaced because the adapter keeps a reference to it.
        calculations =LitePal.findAll(DataBaseCalculate.class);
        this.itemCount = calculations != null ? calculations.size() : 0;
        this.displayItems.clear();
        // Walks from the last record down, so with records A, B, C the rows become C, B, A; with
        // no records the loop body never runs.
        for (int i = itemCount - 1; itemCount > 0 && i >= 0; i--) {
            HistoryItem item = new HistoryItem();
            ((DataBaseCalculate) calculations.get(i)).getId();
            item.content = formatCalculation((DataBaseCalculate) calculations.get(i));
            item.time = ((DataBaseCalculate) calculations.get(i)).getCalculateTime();
            // A null note leaves item.note at whatever HistoryItem defaults to.
            if (((DataBaseCalculate) calculations.get(i)).getNoteStr() != null) {
                item.note = ((DataBaseCalculate) calculations.get(i)).getNoteStr();
            }
            this.displayItems.add(item);
        }
    }






    /**
     * Called with a shown row index; the same reverse mapping as deleteItem picks the record, so
     * index 0 with 5 records uses calculations[4].
     */
    public final void bindItemButtons(final int index, View root, final AlertDialog dialog) {
        final Button copyButton = root.findViewById(R.id.copy_btn);
        final Button copyAllButton = root.findViewById(R.id.copy_all_btn);
        final Button deleteButton = root.findViewById(R.id.delete_btn);
        final Button favoriteButton =  root.findViewById(R.id.favorite_btn);
        final Button addRemarkButton = root.findViewById(R.id.add_remark_btn);
        final Button modifyRemarkButton = root.findViewById(R.id.modify_remark_btn);
        final Button viewDetailsButton = root.findViewById(R.id.view_details_btn);
        final Button cancelButton = root.findViewById(R.id.cancel_btn);
        DataBaseCalculate selectedCalculation = (DataBaseCalculate)calculations.get(itemCount - index - 1);

        // A null note counts as empty: note "tip", display "1+2=", result "3" give "tip1+2=3".
        String textToCopy = ( (selectedCalculation.getNoteStr()==null)?"":(selectedCalculation.getNoteStr()) )+ selectedCalculation.getCalculateDisplay() + selectedCalculation.getCalculateResult();

        Context context = requireContext();
        cancelButton.setTextColor(ContextCompat.getColor(context, R.color.red));
        TextViewCompat.setCompoundDrawableTintList(cancelButton, getResources().getColorStateList(R.color.red, null));
        copyButton.setOnClickListener(new CopyClickListener(this, textToCopy, dialog, 0));
        copyAllButton.setOnClickListener(new CopyClickListener(this, textToCopy, dialog, 1));
        favoriteButton.setOnClickListener(new ActionClickListener(this, dialog, selectedCalculation));
        // Stored before the delete listener is attached, since the deletion path reads the row
        // from this field rather than from the listener.
        selectedIndex = index;
        deleteButton.setOnClickListener(new DismissClickListener(this, dialog, 2));
        // Both remark buttons get the shown row index, the add and modify buttons differing only
        // in the code passed.
        addRemarkButton.setOnClickListener(new ItemButtonListener(this, dialog, index, 0));
        modifyRemarkButton.setOnClickListener(new ItemButtonListener(this, dialog, index, 1));
        viewDetailsButton.setOnClickListener(new IndexedClickListener(6));
        cancelButton.setOnClickListener(new IndexedClickListener(7));
    }






    /**
     * Builds the favourite dialog showing the formatted calculation with an editable description;
     * the save listener receives the record, the text field and the dialog.
     */
    public final void showDetailDialog(DataBaseCalculate calculation) {
        try {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.dialog_view_item, null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.DialogBuilder);
            builder.setView(view);
            AlertDialog dialog = builder.create();

            TextView messageText = view.findViewById(R.id.message_info);
            EditText remarkEditText = view.findViewById(R.id.message_editText);
            Button cancelButton = view.findViewById(R.id.message_cancel);
            Button saveButton = view.findViewById(R.id.message_confirm);

            cancelButton.setText(getString(R.string.btn_cancel));
            saveButton.setText(getString(R.string.btn_save));

            messageText.setText(formatCalculation(calculation));

            // The field is only prefilled when the record already has a note.
            if (!ViewUtils.isAnyEmpty(calculation.getNoteStr())) {
                remarkEditText.setText(calculation.getNoteStr());
            }
            // Asks for the keyboard on the remark field before the dialog is shown.
            ViewUtils.showKeyboard(dialog, remarkEditText);

            cancelButton.setOnClickListener(new DismissClickListener(this, dialog, 3));
            saveButton.setOnClickListener(new SaveClickListener(this, calculation, remarkEditText, dialog));

            // The save button takes the theme colour only when one is set; otherwise the layout's
            // colour stays.
            if (AppUtils.resolveColor(themeType,themeStyle,requireContext()) != 0) {
                saveButton.setTextColor(AppUtils.resolveColor(themeType,themeStyle,requireContext()));
            }
            
            // Outside touches do not close the dialog, while setCancelable(true) below still lets
            // the back key close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The window is read after show(), when it exists, and is styled afterwards.
            Window window = dialog.getWindow();
            
            // Below API 31 the rounded background is applied by hand.
            if (Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(R.drawable.round_rect);
            }
            
            int screenWidth = ViewUtils.getScreenWidth(requireContext());
            // Width is five sixths of the screen with integer division first: 1080 gives 180 * 5 =
            // 900; height -2 is WRAP_CONTENT.
            window.setLayout((screenWidth / 6) * 5, -2);
            dialog.setCancelable(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Static and driven only by the given view, so it can be called from any listener holding a
     * view inside the navigation host.
     */
    public static void navigateToDetail(@NonNull View view) {
        Bundle emptyBundle = new Bundle();
        NavController controller = Navigation.findNavController(view);

        NavDestination currentDestination = controller.getCurrentDestination();

        // From the item detail destination the declared action is used; from anywhere else the
        // current destination is popped first and the history detail screen is opened by id, so
        // the popped screen is not left on the back stack.
        if (currentDestination!=null&&currentDestination.getId() == R.id.nav_view_item_detail) {


            Timber.d("执行的是action 跳转 内容页面",new Object[0]);

            controller.navigate(R.id.action_to_history_detail, emptyBundle);



        } else {

            Timber.d("执行的是直接 跳转 内容页面",new Object[0]);



            controller.popBackStack();

            controller.navigate(R.id.nav_history_detail, emptyBundle);

        }
    }




    /**
     * Prefills the remark from calculations at the given index as passed, without the reverse row
     * mapping used in deleteItem and bindItemButtons.
     */
    public final void showNoteEditDialog(int index) {
        try {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.dialog_modify_remark, null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.DialogBuilder);
            builder.setView(view);
            AlertDialog dialog = builder.create();

            TextView titleText = view.findViewById(R.id.remark_info);
            EditText remarkEditText = view.findViewById(R.id.remark_editText);
            Button clearRemarkButton = view.findViewById(R.id.remark_cancel);
            Button saveRemarkButton = view.findViewById(R.id.remark_confirm);

            // Gravity 3 is Gravity.LEFT.
            titleText.setGravity(3);
            clearRemarkButton.setText(getString(R.string.btn_cancel));
            saveRemarkButton.setText(getString(R.string.btn_save));

            remarkEditText.setText(((DataBaseCalculate) calculations.get(index)).getNoteStr());
            ViewUtils.showKeyboard(dialog, remarkEditText);

            clearRemarkButton.setOnClickListener(new DismissClickListener(this, dialog, 4));
            // The note save listener receives the same index, so the edit applies to the record
            // that was shown.
            saveRemarkButton.setOnClickListener(new NoteSaveListener(this, index, remarkEditText, dialog));

            if (AppUtils.resolveColor(themeType,themeStyle,requireContext()) != 0) {

                saveRemarkButton.setTextColor(AppUtils.resolveColor(themeType,themeStyle,requireContext()));


            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();

            if (Build.VERSION.SDK_INT < 31) {

                window.setBackgroundDrawableResource(R.drawable.round_rect);

            }

            int screenWidth = ViewUtils.getScreenWidth(requireContext());


            window.setLayout((screenWidth/6)*5,-2);



            dialog.setCancelable(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Confirm-before-clear dialog: confirm is coloured red as a destructive action, cancel only
     * dismisses.
     */
    public final void showClearDialog() {
        try {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.dialog_common_message, null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.DialogBuilder);
            builder.setView(view);
            AlertDialog dialog = builder.create();

            TextView titleText = view.findViewById(R.id.common_message_title);
            TextView contentText = view.findViewById(R.id.common_message_content);
            Button cancelButton = view.findViewById(R.id.common_message_cancel);
            Button confirmButton = view.findViewById(R.id.common_message_confirm);

            titleText.setText(getString(R.string.alert_title));
            contentText.setText(getString(R.string.alert_clear_all_records));

            Context context = requireContext();
            confirmButton.setTextColor(ContextCompat.getColor(context, R.color.red));

            cancelButton.setText(R.string.btn_cancel);
            confirmButton.setText(getString(R.string.btn_confirm));

            // Cancel uses the plain dismiss listener that does not get the fragment, so it cannot
            // change any data.
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, 5));
            confirmButton.setOnClickListener(new DismissClickListener(this, dialog, 0));

            // Unlike the other dialogs this one does not turn off cancel-on-outside-touch before
            // showing.
            dialog.show();
            Window window = dialog.getWindow();
            if (Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(R.drawable.round_rect);
            }
            int screenWidth = ViewUtils.getScreenWidth(requireContext());
            window.setLayout((screenWidth / 6) * 5, -2);
            dialog.setCancelable(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposes every subscription held, ending any work still tied to the old view.
        subscriptions.dispose();
        subscriptions.clear();
        subscriptions = null;

    // Detaching the adapter and nulling views lets the old view hierarchy be released while the
    // fragment instance lives on.
    recyclerView.setAdapter(null);
    recyclerView = null;
    headerView = null;
    backButton = null;
    emptyMessageView = null;
    primaryButton = null;
    secondaryButton = null;
    titleView = null;
    iconView = null;
    searchButton = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        
        // Resolved again on each resume so a colour changed elsewhere is shown when returning.
        int countNum = AppUtils.resolveColor(themeType,themeStyle,requireContext());
        
        Object[] objArr = {themeType,Integer.toHexString(countNum)};
        Timber.d("当前使用类型:%s,主题颜色:%s",objArr);
        
        
        
        
        
// Everything below keeps the layout's default look when no theme colour is set.
if (countNum != 0) {
            // Mode 2 is View.OVER_SCROLL_NEVER, removing the overscroll glow.
            recyclerView.setOverScrollMode(2);
            if (colorTintEnabled) {
                // A contrasting colour for text and icons derived from the theme colour, so they
                // stay readable on the tinted header.
                int iconAndTextColor = AppUtils.getBackgroundColor(requireContext(), countNum);

                headerView.setBackgroundColor(countNum);

																						
                // The light-colour flag lets the status bar pick icon colours that read well
                // against the new background.
                ViewUtils.setStatusBarColor(requireActivity(), countNum, AppUtils.isLightColor(requireContext(), countNum));
                
                titleView.setTextColor(iconAndTextColor);
                secondaryButton.setTextColor(iconAndTextColor);
                tintButton(primaryButton, iconAndTextColor);
                tintButton(secondaryButton, iconAndTextColor);
                
                iconView.setColorFilter(iconAndTextColor);
                backButton.setColorFilter(iconAndTextColor);
                searchButton.setColorFilter(iconAndTextColor);
            }
        }

        // 在后台线程查询收藏记录是否存在,结果在主线程交给观察者
        FavoriteHistoryDao historyDao = historyViewModel.repository.historyDao;
        // EXISTS returns a single 0 or 1, so the result only says whether any favourite row
        // exists.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favorite_history_data LIMIT 1)", 0);
        DataQueryTask queryTask = new DataQueryTask(historyDao, 2, query);
        Single querySource = Single.fromCallable(queryTask);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The query runs on the I/O scheduler so the database is never read on the main thread.
        Single subscribedSource = querySource.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        HistoryObserver observer = new HistoryObserver(this);
        Objects.requireNonNull(observer, "observer is null");
        try {
            // Results are delivered on the main thread, where the observer may update views.
            subscribedSource.observeOn(mainScheduler).subscribe(observer);
        } catch (NullPointerException e) {
            // A NullPointerException from subscribe is rethrown unchanged; any other throwable is
            // rethrown if fatal, otherwise wrapped as the cause of a new NullPointerException.
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }

    }
    
    
    
    
    
    
    
    




    @Override
    public final void onStop() {
        super.onStop();
        // Resets both button tints to lead_black when leaving, so the onResume tint is reapplied
        // from a known state.
        if (colorTintEnabled) {
            tintButton(primaryButton, requireContext().getColor(R.color.lead_black));
            tintButton(secondaryButton, requireContext().getColor(R.color.lead_black));
        }
        
        
    }



    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Tied to the view lifecycle, so the back callback is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressedCallback(this));

        // initData must come before reloadItems and the adapter setup, since it creates
        // subscriptions and computes accentColor for the adapter.
        initData();
        reloadItems();
        
        View historyLayout = view.findViewById(R.id.history_layout);
        View mainView = requireActivity().getWindow().getDecorView().getRootView();
        // The listener sits on the window's root view and applies inset padding to the history
        // layout.
        InsetsPaddingListener rootListener = new InsetsPaddingListener(7, historyLayout);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, rootListener);

        recyclerView = view.findViewById(R.id.recycler_view);
        
        backButton = view.findViewById(R.id.back_button);
        searchButton = view.findViewById(R.id.search_button);
        headerView = view.findViewById(R.id.header_card);
        titleView = view.findViewById(R.id.header_title);
        iconView = view.findViewById(R.id.header_icon);
        emptyMessageView = view.findViewById(R.id.empty_message_view);
        View itemDecorationView= view.findViewById(R.id.decorator_space);
        
        secondaryButton = view.findViewById(R.id.edit_button);
        
        backButton.setOnClickListener(new NavigationClickListener(this,0));
        secondaryButton.setOnClickListener(new NavigationClickListener(this,1));
        searchButton.setOnClickListener(new NavigationClickListener(this,2));

        
        ViewModelFactory factory = ViewModelFactory.from(requireContext());
        ViewModelStore viewModelStore = getViewModelStore();




        // Scoped to this fragment's own store, so the view model survives view recreation but not
        // removal of the fragment.
        historyViewModel = (HistoryViewModel) new ViewModelProvider( viewModelStore,factory).get(HistoryViewModel.class);
        // Shares the view model's repository so favourite dialogs can save through it.
        historyRepository = historyViewModel.repository;



        
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives displayItems itself, so later reloadItems calls plus a notify show
        // new data without a new adapter.
        adapter = new HistoryAdapter(displayItems);
        adapter.accentColor = accentColor;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HeaderDecoration(itemDecorationView));

        adapter.onItemClick = new AdapterListener(this,0);
        // Long click and removal share the same listener code.
        adapter.onItemLongClick = new AdapterListener(this,3);
        adapter.onItemRemove = new AdapterListener(this,3);
        adapter.onDataChanged = new AdapterListener(this,2);
        adapter.onItemBound = new DispatchHolder(22,this);
        adapter.onItemSelected = new AdapterListener(this,1);

        // Found last but before the first onResume, which tints it through tintButton.
        primaryButton = view.findViewById(R.id.clear_button);
        primaryButton.setOnClickListener(new NavigationClickListener(this,3));


    }

}
