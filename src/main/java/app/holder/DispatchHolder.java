/*
 * Bundles many unrelated callback and helper roles into one class, picked by the int kind and
 * working on the single Object target: Glide byte-array, resource and content-URI loading, a
 * big-endian byte reader over an InputStream, a typed field writer that forwards to a Z_2 output,
 * ProfileInstaller result reporting, a flag reader over another package's SharedPreferences, BMI
 * computation, reflective menu forwarding, AppBarLayout inset handling, and several list, dialog
 * and navigation listeners. Each constructor fixes kind and fills target. Each role method casts
 * target to the type its role needs, so a holder must only be given to callers of the role its
 * constructor set up, or the cast throws ClassCastException. Among role methods, only
 * build(MultiModelLoaderFactory), onItemClick and onViewReady branch on kind.
 */
package app.holder;

import util.AppFormats;
import java.io.EOFException;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import bmi.BmiRecord;


import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.AccountActionClickListener;
import com.example.simplecalculate.ui.account.AccountFragment2;
import com.example.simplecalculate.ui.account.FilterDataFragment;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.date.DateFragment;
import com.example.simplecalculate.ui.history.FavoriteHistoryFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.history.data.FavoriteHistoryData;
import com.example.simplecalculate.ui.location.LocationListFragment;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.R0_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.adapter.ClickDispatcher;
import app.coordinate.Coordinate;
import app.listeners.ViewListener;
import app.ui.report.ItemListener;

import date.DateActionClickListener;

import decode.ImageHeaderReader;
import androidx.profileinstaller.ProfileInstaller;

import java.lang.reflect.Field;
import androidx.appcompat.app.AlertDialog;

import history.DescribeSaveClickListener;
import history.FavoriteEditListener;
import history.HistoryItemListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashSet;
import java.util.WeakHashMap;

import listener.ItemActionListener;

import location.LocationListAdapter;

import androidx.appcompat.view.menu.MenuBuilder;



import util.ViewUtils;

public final class DispatchHolder implements MenuBuilder.Callback, ProfileInstaller.DiagnosticsCallback, ByteArrayLoader.Converter, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, ImageHeaderReader, ViewListener, ItemListener, ItemActionListener, FavoriteEditListener, HistoryItemListener, LocationListAdapter, OnApplyWindowInsetsListener {

    /**
     * Selects the role: constructors set it (for example 24 BMI record, 25 flags, 26 writer, 4
     * plain object, 29 swipe setup), and build, onItemClick and onViewReady read it to decide how
     * to treat target.
     */
    public final int kind;
    /**
     * The one object every role method casts and works on; its runtime type must match the role,
     * and it stays null for kind 29 and when the flags package cannot be opened.
     */
    public Object target;

    public static volatile DispatchHolder instance;

    /**
     * Constructor for roles whose target the caller supplies, such as kind 14 with Resources, 17
     * with AccountFragment2 or 18 with FilterDataFragment.
     */
    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        // Kinds without a case, including any unknown value, get an empty HashSet of strings as
        // target.
        switch (kind) {
            case 24: this.target = new BmiRecord(); break;
            case 2: this.target = new ArrayDeque(); break;
            case 6:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.target = new WindowInsetsCompat.Builder();
                }else if (Build.VERSION.SDK_INT >= 29){
                    this.target = new WindowInsetsCompat.Builder();
                }else {
                    this.target = new WindowInsetsCompat.Builder();
                }
                break;
            case 9:
                // The Handler posts to the main thread and is made asynchronous, so its messages
                // are not held back by synchronization barriers.
                Looper looper = Looper.getMainLooper();
                Handler handler;
                // Handler.createAsync exists from API 28; older releases reach the hidden
                // Handler(Looper, Callback, boolean) constructor by reflection, passing true for
                // async.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(looper);
                } else {
                    Constructor<Handler> ctor;
                    try {
                        ctor = Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                        handler =  ctor.newInstance(new Object[]{looper, null, Boolean.valueOf(true)});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor is missing or refused, a plain synchronous
                        // main-thread Handler is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(looper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor itself is rethrown unwrapped
                        // when unchecked, and wrapped in RuntimeException otherwise.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                break;
            default: this.target = new HashSet<String>();
        }
    }

    /**
     * Flag-reader role (kind 25): opens the google_ads_flags preferences of Google Play services
     * for getFlagValue.
     */
    public DispatchHolder(Context context) {
        this.kind = 25;
        try {
            boolean ignored = false;
            Context gmsContext = null;
            try {
                // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY, which lets
                // this app open the other package's context.
                gmsContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException e) {
                // Google Play services package is missing; no flags are read
            }
            // Mode 0 is MODE_PRIVATE, read through that package's context; a null target later
            // makes every flag read false.
            target = gmsContext == null ? null : gmsContext.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable e) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
            target = null;
        }
    }

    /**
     * Writer role (kind 26): every write method below casts target to this Z_2.
     */
    public DispatchHolder(Z_2 output) {
        this.kind = 26;
        Charset charset = n0_2.a;
        // A null output fails here at construction rather than on the first write.
        if (output == null) {
            throw new NullPointerException("output");
        }
        target = output;
        // Links the output back to this holder, so writeGroup can pass output.e to the nested
        // schema and the group's fields come back through these write methods.
        output.e = this;
    }

    /**
     * Kind 4 wraps any object the caller gives.
     */
    public DispatchHolder(Object target) {
        this.kind = 4;
        this.target = target;
    }

    public DispatchHolder(SwipeDismissBehavior behavior) {
        this.kind = 29;
        // getClass() acts as a null check: a null behavior throws NullPointerException before any
        // setter runs; target is never set for this kind.
        behavior.getClass();
        // Fractions of the view width: the view fades between 10% and 60% swiped, and direction 0
        // allows only start-to-end swipes.
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(0);
    }

    @Override
    public final Object convert(final byte[] byteArray) {
        // ByteBuffer.wrap shares the array without copying, so later changes to byteArray show
        // through the returned buffer.
        return ByteBuffer.wrap(byteArray);
    }

    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final void teardown() {
    }

    /**
     * Passes the float's raw IEEE 754 bit pattern, keeping NaN payloads; 1.0f becomes 0x3F800000.
     */
    public final void writeFloat(final float value, final int fieldNumber) {
        ((Z_2) target).R(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Same for double with the raw 64-bit pattern; 1.0 becomes 0x3FF0000000000000.
     */
    public final void writeDouble(final double value, final int fieldNumber) {
        ((Z_2) target).P(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Unlike writeFloat and writeDouble, which take the value first, this and the remaining
     * writers take fieldNumber first.
     */
    public final void writeInt32(final int fieldNumber, final int value) {
        ((Z_2) target).T(fieldNumber, value);
    }

    public final void writeUInt32(final int fieldNumber, final int value) {
        ((Z_2) target).X(fieldNumber, value);
    }

    /**
     * ZigZag maps signed to unsigned so small negatives stay small: 0→0, -1→1, 1→2, -2→3; the
     * arithmetic shift by 31 yields all ones for negatives, and the result goes through the same T
     * call as writeInt32.
     */
    public final void writeSInt32(final int fieldNumber, final int value) {
        ((Z_2) target).T(fieldNumber, value >> 31 ^ value << 1);
    }

    public final void writeSFixed32(final int fieldNumber, final int value) {
        ((Z_2) target).R(fieldNumber, value);
    }

    public final void writeInt64(final int fieldNumber, final long value) {
        ((Z_2) target).q(fieldNumber, value);
    }

    /**
     * Shares q with writeInt64; the long bits pass unchanged, so the unsigned reading rests with
     * the caller.
     */
    public final void writeUInt64(final int fieldNumber, final long value) {
        ((Z_2) target).q(fieldNumber, value);
    }

    /**
     * The 64-bit ZigZag form, spreading the sign with a shift by 63: -1→1, 3→6.
     */
    public final void writeSInt64(final int fieldNumber, final long value) {
        ((Z_2) target).q(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeFixed64(final int fieldNumber, final long value) {
        ((Z_2) target).P(fieldNumber, value);
    }

    public final void writeSFixed64(final int fieldNumber, final long value) {
        ((Z_2) target).P(fieldNumber, value);
    }

    public final void writeFixed32(final int fieldNumber, final int value) {
        ((Z_2) target).R(fieldNumber, value);
    }

    public final void writeBool(final int fieldNumber, final boolean value) {
        ((Z_2) target).C(fieldNumber, value);
    }

    /**
     * Enum values go through the same X call as writeUInt32.
     */
    public final void writeEnumValue(final int fieldNumber, final int value) {
        ((Z_2) target).X(fieldNumber, value);
    }

    public final void writeBytes(final int fieldNumber, final P_2 value) {
        ((Z_2) target).r(fieldNumber, value);
    }

    /**
     * The message must be an I0_2, or the cast fails.
     */
    public final void writeMessage(final int fieldNumber, final R0_2 schema, final Object message) {
        ((Z_2) target).t(fieldNumber, (I0_2) message, schema);
    }

    /**
     * Unlike writeMessage, the group is framed by two O calls on the same field number, passing 3
     * before and 4 after, with the fields written between them by schema.e through output.e, which
     * the Z_2 constructor set to this holder.
     */
    public final void writeGroup(final int fieldNumber, final R0_2 schema, final Object message) {
        final Z_2 output = (Z_2) target;
        final I0_2 group = (I0_2) message;
        output.O(fieldNumber, 3);
        schema.e(group, output.e);
        output.O(fieldNumber, 4);
    }

    /**
     * Emits only the opening O(fieldNumber, 3) of writeGroup; the caller writes the fields and
     * must then call endGroup with the same fieldNumber.
     */
    public final void startGroup(final int fieldNumber) {
        ((Z_2)target).O(fieldNumber, 3);
    }

    public final void endGroup(final int fieldNumber) {
        ((Z_2)target).O(fieldNumber, 4);
    }

    @Override
    public final ModelLoader build(final MultiModelLoaderFactory factory) {
        switch (kind) {
            // Only kind 14 holds Resources; every other kind hands itself to ByteArrayLoader.
            case 14: return new ResourceLoader((Resources) this.target, factory.build(Uri.class, ParcelFileDescriptor.class));
            // ByteArrayLoader calls convert and getDataClass above, so this holder yields
            // ByteBuffer data.
            default: return new ByteArrayLoader(this);
        }
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        switch (kind) {
            // Kind 18 hands the tap to FilterDataFragment; any other kind assumes a
            // HistoryFragment target.
            case 18: FilterDataFragment.onItemClick((FilterDataFragment) target, view, position); break;
            default: {
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                historyFragment.getClass();
                int[] locationAry = new int[2];
                // Screen coordinates of the tapped row; index 1 is its top edge, used to place the
                // dialog.
                view.getLocationOnScreen(locationAry);
                int childYPosition = locationAry[1];
                try {
                    // Inflated with a null parent, so the root's layout params are dropped and the
                    // dialog window sets the size.
                    View dialogView = LayoutInflater.from(historyFragment.requireContext()).inflate(R.layout.layout_dialog_item_data, (ViewGroup) null, false);
                    AlertDialog dialog = new MaterialAlertDialogBuilder(historyFragment.requireContext(), R.style.Detail_Dialog).setView(dialogView).create();
                    // The item's buttons are bound before show, so they already work when the
                    // dialog appears.
                    historyFragment.bindItemButtons(position, dialogView, dialog);
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Below Android 12 the shape_dialog background is set by hand; from S on the
                    // theme's background is kept.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        window.setBackgroundDrawableResource(R.drawable.shape_dialog);
                    }
                    int pWidth = ViewUtils.getScreenWidth(historyFragment.requireContext());
                    int pHeight = ViewUtils.getScreenHeight(historyFragment.requireContext());
                    // UNSPECIFIED specs let dialogView report its natural height, which decides
                    // whether it fits below the row.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    dialogView.measure(w, h);
                    int contentHeight = dialogView.getMeasuredHeight();
                    // Half the screen wide, with x a fifth of the width plus 8dp; on a 1080px-wide
                    // screen that is 540px wide and x = 216px plus 8dp.
                    window.setLayout(pWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.x = pWidth / 5 + ViewUtils.dpToPx(historyFragment.requireContext(), 8);
                    // If the content fits between the row's top and the screen bottom, the dialog
                    // starts 5dp below that top; otherwise it ends 30dp above it. Example: height
                    // 2000, row at 1800, content 400: 400 is not less than 200, so y = 1800 − 400
                    // − 30dp.
                    if (contentHeight < pHeight - childYPosition) {
                        lp.y = childYPosition + ViewUtils.dpToPx(historyFragment.requireContext(), 5);
                    } else {
                        w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        dialogView.measure(w, h);
                        lp.y = childYPosition - dialogView.getMeasuredHeight() - ViewUtils.dpToPx(historyFragment.requireContext(), 30);
                    }
                    // TOP gravity makes lp.y an offset from the top of the screen, matching the
                    // screen coordinates used above.
                    lp.gravity = Gravity.TOP;
                    window.setAttributes(lp);
                    dialog.setCancelable(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onItemRemove(int position) {
    }

    @Override
    public final short h() throws IOException {
        // Reads one byte; the returned short is 0–255, and end of stream throws EOFException
        // rather than returning -1.
        final int read = ((InputStream)target).read();
        if (read == -1) {
            throw new EOFException();
        }
        return (short)read;
    }

    @Override
    public final int p() throws IOException {
        // Big-endian: Java evaluates the left h() first, so it is the high byte; bytes 0x12 then
        // 0x34 give 0x1234 (4660). EOF in either byte throws.
        return h() << 8 | h();
    }

    @Override
    public final long d(final long n) throws IOException {
        // Negative counts skip nothing and report 0.
        if (n < 0L) {
            return 0L;
        }
        long i = n;
        while (i > 0L) {
            long skip = ((InputStream)target).skip(i);
            // InputStream.skip may return 0 before the end; one read() then tells whether the
            // stream ended (stop) or counts as one skipped byte.
            if (skip <= 0L) {
                if (((InputStream)target).read() == -1) {
                    break;
                }
                skip = 1L;
            }
            i -= skip;
        }
        // Bytes actually skipped: asking for 10 with 4 left returns 4.
        return n - i;
    }

    /**
     * Reads into buffer from index 0 until byteCount bytes arrive or the stream ends, and returns
     * the count; EOFException is thrown only when nothing was read at end of stream, and byteCount
     * 0 returns 0 without reading. Asking for 8 with 5 left returns 5.
     */
    public final int readFully(final int byteCount, final byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < byteCount; total += read) {
            read = ((InputStream)target).read(buffer, total, byteCount - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EOFException();
        }
        return total;
    }

    public final BmiRecord refreshSample() {
        ((BmiRecord) target).createTime = System.currentTimeMillis();
        ((BmiRecord) target).dateTime = AppFormats.formatMillis(new Date().getTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        BmiRecord sample;
        double height = ((BmiRecord) this.target).height;
        double weight = ((BmiRecord) this.target).weight;
        // A zero height would make the division infinite or NaN, so a zero in either value gives a
        // BMI of 0.
        if (0.0d == height || 0.0d == weight) {
            sample = ((BmiRecord) target);
            sample.bmi = 0.0d;
        } else {
            // weight / height² scaled by 10000: height 175 and weight 70 give 70 / 30625 × 10000 ≈
            // 22.86.
            double div = weight / (height * height);
            sample = ((BmiRecord) target);
            sample.bmi = div * 10000.0d;
        }
        // The record held in target is changed in place and that same object is returned.
        return (BmiRecord) target;
    }

    @Override
    public final void onResultReceived(final int code, final Object data) {
        String s;
        switch (code) {
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                s = "";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them data is cast to Throwable;
        // every code, listed or not, is then set as the receiver's result code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", s, (Throwable) data);
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    public final boolean getFlagValue(String key) {
        try {
            // A null target means the package context or preferences could not be opened, so every
            // flag reads false.
            if (target == null) {
                return false;
            }
            return ((SharedPreferences)this.target).getBoolean(key, false);
        } catch (Throwable t) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", t);
            return false;
        }
    }

    @Override
    public final void showEditDialog(FavoriteHistoryData item, int position) {
        timber.log.Timber.d("执行点击编辑事件", new Object[0]);
        FavoriteHistoryFragment favoriteHistoryFragment = (FavoriteHistoryFragment) target;
        favoriteHistoryFragment.getClass();
        try {
            View dialogView = LayoutInflater.from(favoriteHistoryFragment.requireContext()).inflate(R.layout.layout_dialog_item, (ViewGroup) null, false);
            AlertDialog dialog = new MaterialAlertDialogBuilder(favoriteHistoryFragment.requireContext(), R.style.Center_Dialog).setView(dialogView).create();
            TextView viewTitle = dialogView.findViewById(R.id.viewTitle);
            TextView viewContent = dialogView.findViewById(R.id.viewContent);
            EditText editText = dialogView.findViewById(R.id.editTextId);
            Button negativeButton = dialogView.findViewById(R.id.btnNegative);
            Button positiveButton = dialogView.findViewById(R.id.btnPositive);
            viewTitle.setText("编辑描述");
            negativeButton.setText(favoriteHistoryFragment.getString(R.string.confirm_no));
            positiveButton.setText(favoriteHistoryFragment.getString(R.string.confirm_yes));
            // An existing description is prefilled and fully selected, so typing replaces it.
            if (!ViewUtils.isAnyEmpty(item.getDescribe())) {
                editText.setText(item.getDescribe());
                editText.selectAll();
            }
            positiveButton.setTextColor(favoriteHistoryFragment.textColor);
            viewContent.setVisibility(View.GONE);
            // Requests the soft keyboard for editText as the dialog opens.
            ViewUtils.showKeyboard(dialog, editText);
            // Cancel goes through ClickDispatcher with code 19 and the dialog; save through
            // DescribeSaveClickListener with the item, its position and the edit field.
            negativeButton.setOnClickListener(new ClickDispatcher(favoriteHistoryFragment, 19, dialog));
            positiveButton.setOnClickListener(new DescribeSaveClickListener(favoriteHistoryFragment, item, editText, position, dialog));
            // Outside taps do not close the dialog, though setCancelable(true) below still lets
            // back dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                window.setBackgroundDrawableResource(R.drawable.shape_dialog);
            }
            int pWidth = ViewUtils.getScreenWidth(favoriteHistoryFragment.requireContext());
            // Five sixths of the screen width, divided before multiplying: 1080 gives 900, 1000
            // gives 830.
            window.setLayout(pWidth / 6 * 5, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {
        // The target's own field is only checked for presence; the listener called is the one read
        // from the target's parent, and true is returned only when it consumed the item.
        if (privateField(this.target, "mOnMenuItemClickListener") != null) {
            Toolbar.OnMenuItemClickListener listener = (Toolbar.OnMenuItemClickListener) privateField(((ActionMenuView) target).getParent(), "mOnMenuItemClickListener");
            if (listener != null && listener.onMenuItemClick(menuItem)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(final MenuBuilder menu) {
        // Mode changes go to the target's private callback when one is set; with none, nothing
        // happens.
        final MenuBuilder.Callback callback = (MenuBuilder.Callback) privateField(target, "mMenuBuilderCallback");
        if (callback != null) {
            callback.onMenuModeChange(menu);

        }
    }

    @Override
    public final void onViewReady(View view) {
        // Kind 17 styles and wires the month buttons for an AccountFragment2 target; any other
        // kind assumes a DateFragment.
        switch (kind) {
            case 17:
                Button decreaseMonth = view.findViewById(R.id.decreaseMonth);
                Button increaseMonth = view.findViewById(R.id.increaseMonth);

                decreaseMonth.setTextColor(((AccountFragment2) target).textColor);
                increaseMonth.setTextColor(((AccountFragment2) target).textColor);
                // Argument 0 goes to the decrease button and 1 to the increase button, each
                // listener getting this holder.
                decreaseMonth.setOnClickListener(new AccountActionClickListener(this, 0));
                increaseMonth.setOnClickListener(new AccountActionClickListener(this, 1));
                break;
            default:
                Button decreaseMonth1 = view.findViewById(R.id.decreaseMonth);
                Button increaseMonth2 = view.findViewById(R.id.increaseMonth);

                decreaseMonth1.setTextColor(((DateFragment) target).color);
                increaseMonth2.setTextColor(((DateFragment) target).color);
                decreaseMonth1.setOnClickListener(new DateActionClickListener(this, 0));
                increaseMonth2.setOnClickListener(new DateActionClickListener(this, 1));
                break;
        }
    }

    @Override
    public final void onLocationClicked(Coordinate coordinate) {
        // Both location callbacks open the same confirmation dialog for the coordinate.
        LocationListFragment.showConfirmDialog((LocationListFragment) target, coordinate);
    }

    @Override
    public final void onLocationSelected(Coordinate coordinate) {
        LocationListFragment.showConfirmDialog((LocationListFragment) target, coordinate);
    }

    /** A saved point's row was tapped: ask whether to use it in the converter. */
    @Override
    public final void onCoordinateClick(Coordinate coordinate) {
        LocationListFragment.showUseDialog((LocationListFragment) target, coordinate);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final AppBarLayout appBarLayout = (AppBarLayout) target;
        appBarLayout.getClass();
        WindowInsetsCompat applied;
        // Insets are kept only when the bar fits system windows; otherwise null is stored.
        if (ViewCompat.getFitsSystemWindows((View)appBarLayout)) {
            applied = insets;
        }
        else {
            applied = null;
        }
        // Only a change from the stored value causes work, so repeated identical insets trigger no
        // relayout.
        if (!ObjectsCompat.equals(lastInsets, applied)) {
            lastInsets = applied;
            // The bar draws only when it has a status bar foreground and a top inset above 0 to
            // paint it into.
            appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && applied != null && applied.getSystemWindowInsetTop() > 0));
            appBarLayout.requestLayout();
        }
        // The original insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    public final void navigateTo(int index) {
        NavController bottomNavController = ((AccountsActivity) target).navController;
        ((AccountsActivity) target).getClass();
        // Index 0 opens the date page, 1 location, 2 statistics and 3 report; any other index does
        // nothing.
        switch (index) {
            case 0:
                bottomNavController.navigate(R.id.navigation_date_page);
                break;
            case 1:
                bottomNavController.navigate(R.id.navigation_location_page);
                break;
            case 3:
                bottomNavController.navigate(R.id.navigation_report_page);
                break;
            case 2:
                bottomNavController.navigate(R.id.navigation_statistics_page);
                break;
        }
    }

    @Override
    public final DataFetcher build(Uri uri) {
        // Each URI gets a new fetcher that opens a file descriptor through the ContentResolver in
        // target.
        return new FileDescriptorLocalUriFetcher((ContentResolver) target, uri);

    }

    /** The insets the AppBarLayout insets role last applied (AppBarLayout keeps its own copy private). */
    public WindowInsetsCompat lastInsets;

    /**
     * Diagnostic codes are ignored; only results from onResultReceived reach the receiver.
     */
    @Override
    public final void onDiagnosticReceived(final int code, final Object data) {
    }

    /** Reads a private field of an appcompat view (no public getter exists); null when absent. */
    static Object privateField(Object owner, String name) {
        // getDeclaredField sees only a class's own fields, so the loop climbs superclasses until
        // the name is found; a null owner returns null.
        for (Class<?> c = owner == null ? null : owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // setAccessible lifts the private check; if access is still refused, null is
                // returned without trying further superclasses.
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
