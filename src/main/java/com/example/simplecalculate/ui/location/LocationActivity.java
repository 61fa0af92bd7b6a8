/*
 * Obtains the device position through a location SDK client, shows fixes live in dialogs and
 * stores a named point in the coordinate table for group 1. onResume checks GPS and the
 * fine-location permission, then calls startLocation; the SDK reports to onLocationChanged, which
 * hands each successful fix to updateLocation. updateLocation writes into the single
 * currentLocation object and posts it to viewModel.locations, where each open dialog's
 * LocationInfoBinder shows it. A ten-entry cache whose "setTag" flag expires 60 seconds after each
 * write decides whether a new fix replaces the stored one or must be more accurate. Opening the
 * name or convert dialog restarts locating in mode 2 and sets nameDialogShown, which keeps
 * locating past two fixes; saveLocation then inserts the point off the main thread.
 */
package com.example.simplecalculate.ui.location;

import sql.SqlQueryFactory;


import locationui.DialogClickListener;
import locationui.EditorActionListener;
import locationui.LocationCallback;
import locationui.LocationViewModel;
import locationui.NameDialog;
import location.LocationHolder;

import app.coordinate.Coordinate;
import app.coordinate.CoordinateDao;
import app.coordinate.CoordinateDaoProvider;
import app.coordinate.CoordinateQueryCallable;

import util.ViewUtils;

import locationsdk.ConfigRequest;
import locationsdk.LocationListener;
import locationsdk.LocationOption;

import app.core.AppHelper;
import app.core.PrivacyState;
import locationcore.LocationCore;
import locationcore.Logger;
import locationcore.SdkInfo;

import cache.AccountViewModel;
import cache.CacheBuilder;
import cache.LocalCache;
import cache.Stats;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;


import app.picker.DispatchListener;
import app.adapter.ClickDispatcher;
import timber.log.Timber;
import androidx.core.app.ActivityCompat;
import listener.ListenerDispatcher;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.schedulers.Schedulers;
import support.DialogParams;
import app.util.AppUtils;

import com.example.simplecalculate.R;
import com.example.simplecalculate.base.BaseActivity;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.data.DataQueryTask;
import com.example.simplecalculate.ui.account.ActionClickListener;
import com.example.simplecalculate.ui.account.ActionDispatcher;
import com.example.simplecalculate.ui.account.LocationInfoBinder;
import com.example.simplecalculate.widget.ClearEditText;
import com.google.gson.Gson;

import com.google.common.base.Strings;

import io.reactivex.rxjava3.core.Completable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import util.AppFormats;
import androidx.core.content.ContextCompat;
import androidx.activity.EdgeToEdge;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class LocationActivity extends BaseActivity implements LocationListener {
    public static final int DEFAULT_INDEX;
    /**
     * Created lazily by startLocation and reused across stops; onDestroy shuts it down and nulls
     * it, so a later startLocation would build a new one.
     */
    public AppHelper locationClient;
    /**
     * Rebuilt on every startLocation and nulled by stopLocation, so it is non-null only while a
     * request is configured.
     */
    public LocationOption clientOption = null;
    /**
     * Receives the platform LocationManager GPS updates that onLocationChanged registers; onStop
     * removes it.
     */
    public final LocationCallback locationListener = new LocationCallback(this);
    public LocationManager locationManager;
    /**
     * Successful fixes since locating last stopped in onStop; onLocationChanged stops the client
     * at the second unless nameDialogShown is set.
     */
    public int fixCount;
    public NameDialog nameDialog;
    public AlertDialog gpsDialog;
    public AlertDialog permissionDialog;
    /**
     * When true, onLocationChanged stops locating after any successful fix, whatever fixCount is.
     */
    public boolean autoStop;
    /**
     * Set by showNameDialog and showConvertDialog and never cleared in this class, so once either
     * dialog has opened, onResume and locate restart in mode 2 and the two-fix stop no longer
     * applies.
     */
    public boolean nameDialogShown = false;
    public LocationViewModel viewModel;
    /**
     * The one Coordinate that every accepted fix is written into and posted to
     * viewModel.locations; saveLocation stores it or a copy of it.
     */
    public Coordinate currentLocation;
    /**
     * Read by showNameDialog to build the default name suffix pointCount + 1.
     */
    public long pointCount;
    public CoordinateDaoProvider coordinateRepository;
    public int themeColor;
    public int colorFrom;
    public int colorTo;
    /**
     * Group of every point this screen counts and saves; fixed to 1 in onCreate.
     */
    public int groupId;
    /**
     * Holds only the "setTag" flag that updateLocation reads to decide whether a fix may replace
     * the stored one.
     */
    public AccountViewModel cache;
    public CompositeDisposable disposables;
    /** Presses of the name dialog's confirm button (ClickDispatcher kind 21). */
    public long clickCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        this.colorFrom = AppSettings.themeType;
        this.colorTo = AppSettings.customColor;
        // resolveColor is called twice with the same arguments; a result of 0 falls back to a
        // color resource.
        this.themeColor = AppUtils.resolveColor(this.colorFrom, this.colorTo, this) == 0 ? ContextCompat.getColor(this, 2131099785) : AppUtils.resolveColor(this.colorFrom, this.colorTo, this);
        this.groupId = 1;
        CacheBuilder builder = new CacheBuilder();
        // The -1 values mark size and expiry as unset before the size is set to 10.
        builder.maximumSize = -1L;
        builder.expireAfterWriteNanos = -1L;
        builder.maximumSize = 10L;
        TimeUnit unit = TimeUnit.SECONDS;
        // The expiry was set to -1 just above, so this check passes; it rejects setting the expiry
        // twice.
        if (builder.expireAfterWriteNanos != -1L) {
            String message = Strings.lenientFormat("expireAfterWrite was already set to %s ns", builder.expireAfterWriteNanos);
            throw new IllegalStateException(message);
        }
        // Entries expire 60 seconds after their last write, held as 60,000,000,000 ns.
        builder.expireAfterWriteNanos = unit.toNanos(60L);
        this.cache = new AccountViewModel(builder);
        // Starting with TRUE means the first fix after launch is accepted whatever its accuracy.
        this.cache.localCache.put("setTag", Boolean.TRUE);
        this.disposables = new CompositeDisposable();
        this.setRequestedOrientation(1);
        // Masking uiMode with 48 keeps the night bits, and 16 means night mode is off; only then
        // is the light status-bar flag 8192 added to the decor view.
        if ((this.getResources().getConfiguration().uiMode & 48) == 16) {
            this.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility() | 8192);
        }

        this.setContentView(2131492912);
        this.currentLocation = new Coordinate();
        this.currentLocation.groupId = this.groupId;
        this.viewModel = (LocationViewModel) (new ViewModelProvider((ViewModelStoreOwner) this)).get(LocationViewModel.class);
        this.locationManager = (LocationManager) this.getSystemService("location");
        this.coordinateRepository = new CoordinateDaoProvider(this);
        long groupId = this.groupId;
        CoordinateDao dao = this.coordinateRepository.dao;
        // One bound argument, the group id, bound on the next line.
        RoomSQLiteQuery query = SqlQueryFactory.acquire(1, "SELECT COUNT(*) FROM coordinate WHERE group_id=?");
        query.bindLong(1, groupId);
        // RxRoom re-runs the count whenever the coordinate table changes, so saves from
        // saveLocation also report; results reach DispatchListener kind 1 on the main thread.
        RxRoom.createObservable((RoomDatabase) dao.database, new String[]{"coordinate"}, new CoordinateQueryCallable(dao, query, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchListener(1, this));
        // View model events go to ListenerDispatcher kind 15 while this activity's lifecycle is
        // active.
        this.viewModel.getEvents().observe(this, new ListenerDispatcher(15, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the one onResume passes to requestPermissions.
        if (requestCode == 1) {
            // An empty result array counts as denied; 0 is PERMISSION_GRANTED.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                if (((LocationManager) this.getSystemService("location")).isProviderEnabled("gps")) {
                    // Starts in mode 3 here even if a dialog had set nameDialogShown.
                    this.startLocation(3);
                } else {
                    Toast.makeText(this.getApplicationContext(), "需要开启定位功能", Toast.LENGTH_SHORT).show();
                    this.showGpsDialog();
                }
            } else {
                Toast.makeText(this.getApplicationContext(), "权限已拒绝,请前往设置开启应用位置权限", Toast.LENGTH_LONG).show();
                this.finish();
            }

            // The explanatory dialog from onResume is closed whatever the outcome.
            Dialog dialog = this.permissionDialog;
            if (dialog != null && dialog.isShowing()) {
                this.permissionDialog.dismiss();
            }
        }

        // Reached for every request code, not only 1.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Locating halts whenever the screen stops, and onResume restarts it.
        this.stopLocation();
        // Reset so the two-fix stop counts only fixes after the next start.
        this.fixCount = 0;
        this.locationManager.removeUpdates(this.locationListener);
        // Dialogs are dismissed but their fields kept; onDestroy nulls them.
        AppCompatDialog dialog = this.nameDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        AppCompatDialog dialog1 = this.gpsDialog;
        if (dialog1 != null) {
            dialog1.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Warns when GPS is off on each resume but still goes on to the permission check and
        // start.
        if (!((LocationManager) this.getSystemService("location")).isProviderEnabled("gps")) {
            this.showGpsDialog();
        }

        // Record the location SDK's consent state before the client is used
        SdkInfo sdkInfo = Logger.sdkInfo();
        // Locking on PrivacyState.class serialises access to its static fields; with no SDK info
        // the whole record is skipped.
        synchronized (PrivacyState.class) {
            if (sdkInfo != null) {
                // The stored state is loaded once; the static flag keeps later passes from
                // reloading it.
                if (!PrivacyState.loaded) {
                    PrivacyState.load(this);
                    PrivacyState.loaded = true;
                }
                Boolean changed = Boolean.FALSE;
                // Both values are forced to 3; storage is written only if one changed, along with
                // the SDK version, product and one timestamp used for both show and update times.
                if (3 != PrivacyState.privacyShow) {
                    changed = Boolean.TRUE;
                    PrivacyState.privacyShow = 3;
                }
                if (3 != PrivacyState.privacyInfo) {
                    changed = Boolean.TRUE;
                    PrivacyState.privacyInfo = 3;
                }
                if (changed) {
                    PrivacyState.show2SdkVersion = sdkInfo.version();
                    PrivacyState.show2Sdk = sdkInfo.product;
                    PrivacyState.showTime = PrivacyState.updateTime = System.currentTimeMillis();
                    PrivacyState.save(this);
                }
            }
        }
        // Called whether or not sdkInfo was null.
        AppHelper.recordPrivacyAgreement(this);
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            // The answer arrives in onRequestPermissionsResult with code 1, and the dialog built
            // below explains the request alongside the system prompt.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            View dialogView = LayoutInflater.from(this).inflate(2131492964, null);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 2131951850);
            builder.setView(dialogView);
            this.permissionDialog = builder.create();
            TextView titleView = (TextView) dialogView.findViewById(2131296285);
            TextView contentView = (TextView) dialogView.findViewById(2131296283);
            Button preButton = (Button) dialogView.findViewById(2131296282);
            Button nextButton = (Button) dialogView.findViewById(2131296284);
            // With both buttons hidden, the dialog has no buttons; it closes on back or from
            // onRequestPermissionsResult.
            preButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
            titleView.setText(2131886593);
            contentView.setText(2131886594);
            this.permissionDialog.setCanceledOnTouchOutside(false);
            this.permissionDialog.show();
            Window window = this.permissionDialog.getWindow();
            if (window != null) {
                // 48 is Gravity.TOP; with the 0.03 vertical margin below, the dialog sits just
                // under the top edge.
                window.setGravity(48);
                // Below API 31 a background drawable is set on the window; the other dialogs use
                // the same check.
                if (Build.VERSION.SDK_INT < 31) {
                    window.setBackgroundDrawableResource(2131230860);
                }

                WindowManager.LayoutParams attributes = window.getAttributes();
                // Multiplying first keeps 98% of the screen. For example, 1080 px gives 1058 px.
                attributes.width = this.getResources().getDisplayMetrics().widthPixels * 98 / 100;
                // -2 is WRAP_CONTENT.
                attributes.height = -2;
                attributes.verticalMargin = 0.03F;
                window.setAttributes(attributes);
            }

            this.permissionDialog.setCancelable(true);
        } else {
            // Mode 2 once a dialog has been shown, otherwise mode 3; locate makes the same choice.
            this.startLocation(this.nameDialogShown ? 2 : 3);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppHelper client = this.locationClient;
        if (client != null) {
            try {
                LocationCore core = (LocationCore) client.core;
                if (core != null) {
                    try {
                        // Each failure is logged and swallowed so the rest of teardown still runs.
                        core.send(1011, 0L, null);
                        core.destroyed = true;
                    } catch (Throwable e) {
                        Logger.logThrowable("ALManager", "onDestroy", e);
                    }
                }
            } catch (Throwable e) {
                Logger.logThrowable("AMClt", "onDy", e);
            }
            // Nulled so a later start would not reuse a client whose core is marked destroyed.
            this.locationClient = null;
            this.clientOption = null;
        }

        this.locationManager = null;
        this.nameDialog = null;
        CompositeDisposable container = this.disposables;
        if (container != null) {
            container.dispose();
        }

        this.disposables = null;
        this.coordinateRepository = null;
        this.gpsDialog = null;
        this.permissionDialog = null;
    }

    @Override
    public final void onLocationChanged(ConfigRequest loc) {
        try {
            // A null result only shows a toast; a nonzero error code is only logged.
            if (loc != null) {
                if (loc.errorCode == 0) {
                    // Either fine or coarse permission registers the platform GPS listener with
                    // zero interval and distance; passing the same listener again replaces its
                    // earlier registration instead of adding one.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                            || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        this.locationManager.requestLocationUpdates("gps", 0L, 0.0F, this.locationListener);
                    }

                    ++this.fixCount;
                    // The GPS status is set before updateLocation posts the point, so the name dialog's
                    // spinner reacts to this fix, not the next one.
                    this.currentLocation.gpsStatus = loc.gpsStatus;
                    // Arguments go in the order longitude, latitude, altitude, accuracy, matching
                    // the indexes updateLocation reads.
                    this.updateLocation(loc.address, loc.longitude, loc.latitude, loc.altitude, loc.getAccuracy());
                    Timber.d("定位类型: %s ", loc.locationType);
                    Timber.d("获取纬度: %s ", loc.latitude);
                    Timber.d("获取经度:  %s", loc.longitude);
                    Timber.d("海拔：%s", loc.altitude);
                    Timber.d("获取精度信息:  %s", loc.getAccuracy());
                    Timber.d("地址:  %s", loc.address);
                    Timber.d("获取GPS的当前状态: %s ", loc.gpsStatus);
                    // Example without a dialog: the first fix makes fixCount 1 and locating
                    // continues; the second makes it 2 and stopLocation runs. With nameDialogShown
                    // set, only autoStop stops it here.
                    boolean enoughFixes = !this.nameDialogShown && this.fixCount >= 2;
                    if (this.autoStop || enoughFixes) {
                        this.stopLocation();
                    }
                } else {
                    Timber.tag("AmapError").e("location Error, ErrCode:" + loc.errorCode + ", errInfo:" + loc.errorInfo());
                }
            } else {
                Toast.makeText(this.getBaseContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception here, including from updateLocation, is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * values must hold at least four entries, longitude, latitude, altitude, accuracy; fewer
     * throws an index exception.
     */
    public final void updateLocation(String address, double... values) {
        double accuracy = values[3];
        LocalCache localCache = this.cache.localCache;
        // Read through the segment directly, recording a hit or miss in the stats; an expired
        // entry reads as null.
        int hash = localCache.hash("setTag");
        Object cached = localCache.segmentFor(hash).get(hash, "setTag");
        Stats stats = localCache.stats;
        if (cached == null) {
            stats.recordMiss();
        } else {
            stats.recordHit();
        }
        Boolean replaceAny = (Boolean) cached;
        // While the flag is false, only a more accurate fix replaces the stored one
        if (replaceAny != null && !replaceAny) {
            double lastAccuracy = this.currentLocation.accuracy;
            // Lower accuracy counts as better and -1.0 as no previous accuracy. Example: stored 30
            // and new 50 gives 30 > 50 false, so the fix is dropped; new 20 replaces it.
            if (lastAccuracy != -1.0 && !(lastAccuracy > accuracy)) {
                return;
            }
        }
        // The same object is changed in place, so every holder of the posted reference sees the
        // new values.
        Coordinate location = this.currentLocation;
        location.locationName = address;
        double longitude = values[0];
        location.lngStr = String.valueOf(longitude);
        location.lng = longitude;
        double latitude = values[1];
        location.latStr = String.valueOf(latitude);
        location.lat = latitude;
        double altitude = values[2];
        location.elevationStr = String.valueOf(altitude);
        location.elevation = altitude;
        location.accuracy = accuracy;
        location.datetime = AppFormats.formatMillis(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Notifies any LocationInfoBinder observing from the name or convert dialog.
        this.viewModel.locations.setValue(this.currentLocation);
        // The fix accepted under TRUE sets FALSE: later fixes replace it only when more accurate,
        // until the entry expires 60 seconds after this write.
        if (replaceAny != null && replaceAny) {
            this.cache.localCache.put("setTag", Boolean.FALSE);
        }
        // A missing entry means the flag had expired, read as null, so any fix was accepted; TRUE
        // is put back. Example: after expiry fix A (40) is taken and TRUE written, fix B (60) is
        // taken and FALSE written, fix C (80) is dropped.
        if (!this.cache.localCache.containsKey("setTag")) {
            Timber.d("坐标点缓存被清空，旧数据被替换");
            this.cache.localCache.put("setTag", Boolean.TRUE);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 16 means night off and 32 night on, mapped to the delegate's modes 1 and 2; other values
        // leave the local mode unchanged.
        int nightMode = newConfig.uiMode & 48;
        switch (nightMode) {
            case 16:
                this.getDelegate().setLocalNightMode(1);
                break;
            case 32:
                this.getDelegate().setLocalNightMode(2);
                break;
            default:
                break;
        }

        // Every change this method receives recreates the activity, so onCreate rebuilds the cache
        // and the count query.
        this.recreate();
    }

    public final void startLocation(int mode) {
        Timber.d("执行一次定位初始化 showLocation");

        try {
            if (this.locationClient == null) {
                this.locationClient = new AppHelper(this.getApplicationContext(), 5);
            }

            AppHelper client = this.locationClient;
            boolean started = false;
            try {
                LocationCore core = (LocationCore) client.core;
                if (core != null && core.started) {
                    started = true;
                }
            } catch (Throwable e) {
                Logger.logThrowable("AMClt", "isS", e);
            }
            // Stopping a running client first lets the new option take effect, and makes
            // back-to-back calls, as onRequestPermissionsResult and onResume can make, harmless.
            if (started) {
                this.stopLocation();
            }

            this.clientOption = new LocationOption();
            this.locationClient.setLocationListener(this);
            this.clientOption.mode = mode;
            // Both branches ask for a 1000 ms interval; they differ only in mode and log text.
            if (mode == 2) {
                Timber.d("执行的设备GPS定位模式");
                this.clientOption.interval = 1000L;
            } else {
                Timber.d("执行的设备高精度网络定位模式");
                this.clientOption.interval = 1000L;
            }

            this.locationClient.setLocationOption(this.clientOption);
            this.locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starts locating again, in GPS mode once the name dialog has been shown (ClickDispatcher kind 22). */
    public final void locate() {
        this.startLocation(this.nameDialogShown ? 2 : 3);
    }

    public final void stopLocation() {
        AppHelper client = this.locationClient;
        // Without a client nothing happens, so stopping before any start is harmless.
        if (client != null) {
            try {
                LocationCore core = (LocationCore) client.core;
                if (core != null) {
                    try {
                        // 1004 goes first and 1005 with this activity second, each guarded
                        // separately so one failure does not skip the other.
                        core.send(1004, 0L, null);
                    } catch (Throwable e) {
                        Logger.logThrowable("ALManager", "stopLocation", e);
                    }
                }
            } catch (Throwable e) {
                Logger.logThrowable("AMClt", "stl", e);
            }
            AppHelper client1 = this.locationClient;
            try {
                LocationCore core = (LocationCore) client1.core;
                if (core != null) {
                    try {
                        core.send(1005, 0L, this);
                    } catch (Throwable e) {
                        Logger.logThrowable("ALManager", "unRegisterLocationListener", e);
                    }
                }
            } catch (Throwable e) {
                Logger.logThrowable("AMClt", "unRL", e);
            }
            // The client stays for reuse; only the option is dropped.
            this.clientOption = null;
        }
    }

    public final void saveLocation(View view, EditText text) {
        ViewUtils.hideKeyboard(this, view);
        String name = text.getText().toString();
        // An empty name shows a toast and leaves the dialog open.
        if (!TextUtils.isEmpty(name)) {
            Coordinate location = this.currentLocation;
            // The name is set on the shared currentLocation itself, before any copy.
            location.name = name;
            CoordinateDaoProvider repository = this.coordinateRepository;
            Coordinate[] locations = new Coordinate[1];
            // Missing converted coordinates are filled in on a copy of the current point
            if (location.wgs84Lng == 0.0 || location.wgs84Lat == 0.0) {
                Gson gson = new Gson();
                // The Gson round trip yields a separate object, so the converted values go only
                // into the saved row and the live point keeps its zero fields.
                location = gson.fromJson(gson.toJson(location), Coordinate.class);
                // Converted from lng and lat; elevation is copied unchanged and alterFlag marks
                // the converted row.
                Coordinate converted = AppFormats.gcj02ToWgs84(location.lng, location.lat);
                double longitude = converted.lng;
                location.wgs84StrLng = String.valueOf(longitude);
                location.wgs84Lng = longitude;
                double latitude = converted.lat;
                location.wgs84StrLat = String.valueOf(latitude);
                location.wgs84Lat = latitude;
                double altitude = location.elevation;
                location.wgs84StrElevation = String.valueOf(altitude);
                location.wgs84Elevation = altitude;
                location.alterFlag = true;
            }
            locations[0] = location;
            CoordinateDao dao = repository.dao;
            // The kind 3 task with the one-point array runs on the io scheduler; ActionDispatcher
            // kind 3 receives completion or error.
            DataQueryTask task = new DataQueryTask(dao, 3, locations);
            Completable.fromCallable(task).subscribeOn(Schedulers.io()).subscribe(new ActionDispatcher(3, this));
            // Dismissed at once, before the insert finishes.
            this.nameDialog.dismiss();
        } else {
            Toast.makeText(this.getApplicationContext(), this.getString(2131886702), Toast.LENGTH_SHORT).show();
        }
    }

    public final void showNameDialog() {
        // Set before startLocation, so locating stays in mode 2 past two fixes while the point is
        // named; onStop still stops it.
        this.nameDialogShown = true;
        this.startLocation(2);
        View dialogView = LayoutInflater.from(this).inflate(2131492966, null, false);
        this.nameDialog = new NameDialog(this, this, 0);
        DialogParams params = this.nameDialog.params;
        params.view = dialogView;
        params.viewLayoutResId = 0;
        params.viewSpacingSpecified = false;
        Button cancelButton = (Button) dialogView.findViewById(2131296859);
        Button confirmButton = (Button) dialogView.findViewById(2131296862);
        EditText editText = (EditText) dialogView.findViewById(2131296860);
        TextView accuracyText = (TextView) dialogView.findViewById(2131296863);
        TextView accuracyDescText = (TextView) dialogView.findViewById(2131296861);
        TextView accuracyNumText = (TextView) dialogView.findViewById(2131296858);
        ProgressBar indeterminateBar = (ProgressBar) dialogView.findViewById(2131296864);
        editText.setTextColor(ContextCompat.getColor(this, 2131099784));
        // The default name is a string resource plus pointCount + 1, so with 4 stored points it
        // ends in 5.
        editText.setText(this.getString(2131886763) + (this.pointCount + 1L));
        ((ClearEditText) editText).setIconColor(ContextCompat.getColor(this, 2131099786));
        indeterminateBar.setIndeterminateTintList(ColorStateList.valueOf(this.themeColor));
        LocationViewModel model = this.viewModel;
        // Created if missing so the observe below has a LiveData.
        if (model.locations == null) {
            model.locations = new MutableLiveData();
        }

        LocationInfoBinder binder = new LocationInfoBinder(indeterminateBar, accuracyText, accuracyDescText, accuracyNumText);
        model.locations.observe(this, binder);
        // Removing the binder on dismiss keeps repeated dialogs from stacking observers on this
        // lifecycle.
        this.nameDialog.setOnDismissListener(d -> model.locations.removeObserver(binder));
        ViewUtils.showKeyboard(this.nameDialog, editText);
        confirmButton.setTextColor(this.themeColor);
        cancelButton.setOnClickListener(new DialogClickListener(this, 0));
        // Confirm goes through ClickDispatcher kind 21 with the field, cancel through
        // DialogClickListener kind 0.
        confirmButton.setOnClickListener(new ClickDispatcher(this, 21, editText));
        editText.setOnEditorActionListener(new EditorActionListener(this, editText));
        this.nameDialog.setCanceledOnTouchOutside(false);
        this.nameDialog.show();
        Window window = this.nameDialog.getWindow();
        if (Build.VERSION.SDK_INT < 31) {
            window.setBackgroundDrawableResource(2131230860);
        }

        // Dividing first: 1080 px / 8 = 135, times 7 = 945 px wide; height -2 wraps content.
        window.setLayout(this.getResources().getDisplayMetrics().widthPixels / 8 * 7, -2);
        this.nameDialog.setCancelable(true);
    }

    /**
     * Offers the current fix to the converter page in the holder (its "current position" button): locates in GPS
     * mode while the dialog is up, which shows the live fix as the name dialog does (layout 0x7f0c0066 without the
     * name field). Use puts the fix into the converter (ActionClickListener kind 3); cancel goes back to normal
     * locating (ClickDispatcher kind 22).
     */
    public final void showConvertDialog(LocationHolder holder) {
        this.nameDialogShown = true;
        this.startLocation(2);
        View dialogView = LayoutInflater.from(this).inflate(2131492966, null, false);
        AlertDialog dialog = new MaterialAlertDialogBuilder(this, 2131951850).setView(dialogView).create();
        // Hides the name field; the accuracy views stay.
        dialogView.findViewById(2131296860).setVisibility(View.GONE);
        LocationInfoBinder binder = new LocationInfoBinder(dialogView.findViewById(2131296864),
                dialogView.findViewById(2131296863), dialogView.findViewById(2131296861), dialogView.findViewById(2131296858));
        // Requires viewModel.locations to be non-null; unlike showNameDialog, this method does not
        // create it.
        this.viewModel.locations.observe(this, binder);
        dialog.setOnDismissListener(d -> this.viewModel.locations.removeObserver(binder));
        Button useButton = (Button) dialogView.findViewById(2131296862);
        useButton.setText(R.string.location_use_yes);
        useButton.setOnClickListener(new ActionClickListener(3, this, holder, dialog));
        dialogView.findViewById(2131296859).setOnClickListener(new ClickDispatcher(this, 22, dialog));
        dialog.show();
    }

    public final void showGpsDialog() {
        try {
            // Dismissing the earlier dialog leaves only one on screen when onResume and
            // onRequestPermissionsResult both call this.
            if (this.gpsDialog != null) {
                this.gpsDialog.dismiss();
            }
            View dialogView = LayoutInflater.from(this).inflate(2131492964, null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, 2131951850);
            builder.setView(dialogView);
            this.gpsDialog = builder.create();
            TextView titleText = (TextView) dialogView.findViewById(2131296285);
            TextView contentText = (TextView) dialogView.findViewById(2131296283);
            Button negativeButton = (Button) dialogView.findViewById(2131296282);
            Button okButton = (Button) dialogView.findViewById(2131296284);
            titleText.setText(2131886596);
            // 3 is Gravity.LEFT.
            titleText.setGravity(3);
            contentText.setText(2131886710);
            contentText.setTextSize(18.0F);
            negativeButton.setText(2131886372);
            okButton.setText(2131886502);
            // Negative and positive buttons go to DialogClickListener kinds 1 and 2.
            negativeButton.setOnClickListener(new DialogClickListener(this, 1));
            okButton.setOnClickListener(new DialogClickListener(this, 2));
            okButton.setTextColor(this.themeColor);
            this.gpsDialog.setCanceledOnTouchOutside(false);
            this.gpsDialog.show();
            Window window = this.gpsDialog.getWindow();
            if (Build.VERSION.SDK_INT < 31) {
                window.setBackgroundDrawableResource(2131230860);
            }

            // Example: 1080 / 6 = 180, times 5 = 900 px wide.
            int width = this.getResources().getDisplayMetrics().widthPixels / 6 * 5;
            window.setLayout(width, -2);
            this.gpsDialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
