/*
 * Lists the saved coordinates of group 1, highest id first, in a RecyclerView and offers dialogs
 * to delete a point or to load it into the converter page. onCreate runs initData to fix groupId
 * before onCreateView binds it into a paged query. RxRoom turns that query into a Flowable that
 * runs on BootstrapRegistry.secondaryTask, emits again when the coordinate table changes and hands
 * each result to a DispatchConsumer on the main thread. Adapter taps and the add button are routed
 * back to this fragment through DispatchListener, DispatchHolder and onClick. Subscriptions live
 * in one CompositeDisposable that onDestroyView disposes along with the view references.
 */
package com.example.simplecalculate.ui.location;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import base.BaseCalcFragment;

import locationlist.LocationAdapter;

import app.coordinate.Coordinate;
import app.coordinate.CoordinateDao;
import app.coordinate.CoordinateDaoProvider;
import app.coordinate.CoordinateQueryCallable;

import app.holder.DispatchHolder;

import util.ViewUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DialogDismissListener;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.getbase.floatingactionbutton.FloatingActionButton;


import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.rxjava3.RxRoom;

import app.util.AppUtils;

import app.registry.BootstrapRegistry;


import consumer.DispatchConsumer;

import app.picker.DispatchListener;


import java.util.TreeMap;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class LocationListFragment extends BaseCalcFragment {

    /**
     * A color from AppUtils.resolveColor equal to this value (0) leaves the add button's colors
     * unchanged.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Like the other view fields, this is set in onCreateView and set to null in onDestroyView, so
     * it is null outside that span.
     */
    public TextView emptyView;
    public FloatingActionButton addButton;
    public LocationAdapter adapter;
    public RecyclerView recyclerView;
    public CoordinateDaoProvider repository;
    /**
     * Created fresh in each onCreateView and disposed and set to null in onDestroyView, so
     * getDisposables returns null once the view is gone.
     */
    public CompositeDisposable disposable;

    /** ActionDispatcher (Kotlin) adds its subscriptions here as `disposables`. */
    public final CompositeDisposable getDisposables() {
        return disposable;
    }
    /**
     * Group whose rows the list shows; initData sets it to 1 and onCreateView binds it as the
     * query's group_id.
     */
    public long groupId;

    /**
     * Builds the delete confirmation from layout_delete_record_confirm: cancel gets a
     * DialogDismissListener on the dialog, and confirm gets an ActionClickListener holding the
     * fragment, the point and the dialog, so the delete itself runs from that listener.
     */
    public static void showConfirmDialog(LocationListFragment ctx, Coordinate model) {
        View content = LayoutInflater.from(ctx.requireContext()).inflate(R
                .layout.layout_delete_record_confirm, null, false);
        MaterialAlertDialogBuilder dlgBuilder = new MaterialAlertDialogBuilder(ctx.requireContext(), R
                .style
                .MyAlertDialog_Center_Fixed);
        dlgBuilder.setView(content);
        AlertDialog dialog = dlgBuilder.create();

        TextView dialogTitle = content.findViewById(R.id.dialog_title);
        TextView dialogMessage = content.findViewById(R.id.dialog_message);
        Button cancel = content.findViewById(R.id.cancel_btn);
        Button confirm = content.findViewById(R.id.confirm_btn);

        dialogTitle.setText(ctx.getString(R.string.coordinate_delete_dialog_title));
        dialogMessage.setText(ctx.getString(R.string.sad_you_want_delete_coordinate_title));
        cancel.setText(ctx.getString(R.string.shared_pref_cancel));
        confirm.setText(ctx.getString(R.string.delete_confirm_title));
        confirm.setTextColor(ctx.requireContext().getColor(R.color.colorRed));

        cancel.setOnClickListener(new DialogDismissListener(dialog, 6));
        confirm.setOnClickListener(new ActionClickListener(5, ctx,
                model, dialog));

        dialog.show();
        Window window = dialog.getWindow();
        // Below Android 12 (API 31, S) the window gets contour_gray_solid_white_7dp as background;
        // from S on the style's background is left in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            window.setBackgroundDrawableResource(R.drawable
                    .contour_gray_solid_white_7dp);
        }
        // Width is five sixths of the screen with the division done first: a 1080 px screen gives
        // 1080 / 6 = 180, times 5 = 900 px, and 1081 px gives the same 900; height wraps the
        // content.
        window.setLayout(ViewUtils.getScreenWidth(ctx.requireContext()) / 6 * 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
    }

    /**
     * Asks whether to use a tapped point (dialog_two_button); yes fills the converter page with its longitude and
     * latitude, converts them to degrees-minutes-seconds and shows that page.
     */
    public static void showUseDialog(LocationListFragment ctx, Coordinate model) {
        View content = LayoutInflater.from(ctx.requireContext()).inflate(R.layout.dialog_two_button, null, false);
        AlertDialog dialog = new MaterialAlertDialogBuilder(ctx.requireContext(), R.style.MyAlertDialog_Center_Fixed)
                .setView(content).create();
        ((TextView) content.findViewById(R.id.dialog_title)).setText(model.name);
        ((TextView) content.findViewById(R.id.dialog_message)).setText(
                ctx.getString(R.string.location_use_point, String.valueOf(model.lng), String.valueOf(model.lat)));
        Button cancel = content.findViewById(R.id.btn_cancel);
        Button use = content.findViewById(R.id.btn_delete);
        cancel.setText(R.string.shared_pref_cancel);
        use.setText(R.string.location_use_yes);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // The pager moves to page 1 without animation even when the converter is not found; only a
        // found converter receives the point and is refreshed in DECIMAL_TO_DMS mode.
        use.setOnClickListener(v -> {
            // The cast requires this fragment to be a child of LocationFragment;
            // requireParentFragment throws when there is no parent.
            LocationFragment host = (LocationFragment) ctx.requireParentFragment();
            // The converter is looked up by tag "f1" in the host's child fragment manager and is
            // null when no fragment with that tag has been added.
            LocationConvertFragment convert = (LocationConvertFragment) host.getChildFragmentManager().findFragmentByTag("f1");
            host.viewPager.setCurrentItem(1, false);
            if (convert != null) {
                convert.applyCoordinate(model);
                convert.refresh(LocationConvertFragment.DECIMAL_TO_DMS);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Called from onCreate, so groupId is already 1 when onCreateView binds it into the query.
     */
    @Override
    public final void initData() {
        super.initData();
        groupId = 1;
    }

    @Override
    public final void onClick(View v) {
        // Only the add button is handled; the cast requires the host activity to be a
        // LocationActivity, which shows the name dialog.
        if (v.getId() == R.id.fab_new) {
            ((LocationActivity) requireActivity()).showNameDialog();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_location_list, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        addButton = rootView.findViewById(R.id.fab_new);
        emptyView = rootView.findViewById(R.id.empty_view);

        adapter = new LocationAdapter(0);
        repository = new CoordinateDaoProvider(requireContext());
        disposable = new CompositeDisposable();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        // Both adapter hooks dispatch back to this fragment and are attached before the query
        // below can deliver rows.
        adapter.actionListener = new DispatchListener(23, this);
        adapter.listener = new DispatchHolder(23, this);
        addButton.setOnClickListener(this);

        CoordinateDao dao = repository.dao;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Four placeholders are bound in order: group_id, LIMIT, page number and page size; OFFSET
        // is (page - 1) * size, so page 1 with size 1000 gives OFFSET 0 and the first 1000 rows by
        // descending id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM coordinate WHERE group_id=? ORDER BY id DESC LIMIT ? OFFSET (? - 1) * ?", 4);
        // First page of up to 1000 rows
        query.bindLong(1, groupId);
        long pageSize = 1000;
        query.bindLong(2, pageSize);
        query.bindLong(3, 1);
        query.bindLong(4, pageSize);
        // Adding the subscription to disposable ties it to the view's lifetime, so onDestroyView
        // stops results from reaching a destroyed view.
        disposable.add(RxRoom.createFlowable((RoomDatabase) dao.database, new String[]{"coordinate"},
                        new CoordinateQueryCallable(dao, query, 0))
                .subscribeOn(BootstrapRegistry.secondaryTask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchConsumer(2, this)));

        // themeType and themeColor come from BaseCalcFragment; the pressed color mixes the normal
        // color with opaque black through ViewUtils.blend at 0.9.
        final int addBtnNormalColor = AppUtils.resolveColor(
                themeType, themeColor, requireContext());
        if (addBtnNormalColor != INITIAL_VALUE) {
            addButton.setColorNormal(addBtnNormalColor);
            addButton.setColorPressed(ViewUtils.blend(addBtnNormalColor,
                    0xFF000000, 0.9));
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        adapter.callback = null;
        adapter = null;
        // Disposing ends the Room query stream and any subscriptions ActionDispatcher added
        // through getDisposables.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        emptyView = null;
        addButton = null;
    }
}
