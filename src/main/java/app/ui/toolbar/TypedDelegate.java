/*
 * Serves many unrelated callback roles from one class; each role is chosen by the type code given
 * at construction and reads the shared target field as a different object. Depending on the role,
 * target is a builder holding a key list, a fragment for list clicks, dialog buttons and export
 * feedback, a Glide asset, resource or content source, a big-endian ByteBuffer read byte by byte,
 * a queue of recycled items, a paging hint state, a measurement host for install-referrer binding,
 * or the toolbar action bar. Most methods cast target without checking type, so a call outside the
 * matching role throws ClassCastException.
 */
package app.ui.toolbar;

import util.AppFormats;
import androidx.core.view.WindowInsetsCompat;
import util.ViewUtils;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.ActionClickListener;
import app.ui.AddCountdownDialogFragment;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountData;
import com.example.simplecalculate.ui.account.AccountViewModel;
import com.example.simplecalculate.ui.account.TransactionListFragment;
import com.example.simplecalculate.ui.history.HistoryFragment;
import com.example.simplecalculate.ui.location.LocationFragment;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import d0.T_2;
import d0.c0_2;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantLock;

import k3.O_2;
import k3.Q_2;
import k3.V_2;
import k3.W_2;
import k3.h0_2;

import n.a1_2;

public class TypedDelegate implements androidx.appcompat.view.menu.MenuBuilder.Callback, app.ui.report.ItemListener, AccessibilityViewCommand, support.FontStyleExtractor, com.bumptech.glide.load.model.ModelLoaderFactory, com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory, com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory, decode.ImageHeaderReader, OnApplyWindowInsetsListener, export.ExcelExporter.ExportListener, ExportFeedback, com.bigkoo.pickerview.listener.CustomListener, pools.Factory {
    /**
     * Selects the role; fixed by whichever constructor ran.
     */
    public final int type;
    /**
     * Not final: each constructor fills it with the object its role needs.
     */
    public Object target;

    public TypedDelegate(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Masking the first byte with 0x7f keeps bit 31 clear, so the result lies in 1 to 2^31-1, and
     * a zero draw is retried. For example, bytes 0x80, 0, 0, 1 give 1.
     */
    public static int randomNonZeroInt() {
        SecureRandom rand = new SecureRandom();
        int x = 0;
        byte[] xBytes = new byte[4];
        while (x == 0) {
            rand.nextBytes(xBytes);
            x =
                    ((xBytes[0] & 0x7f) << 24)
                            | ((xBytes[1] & 0xff) << 16)
                            | ((xBytes[2] & 0xff) << 8)
                            | (xBytes[3] & 0xff);
        }
        return x;
    }

    /**
     * Redraws until the id is absent from the current key list; this runs under the same monitor
     * as addKey and setPrimaryKey, so the list cannot change between check and use within those
     * calls.
     */
    public final synchronized int generateUniqueKeyId() {
        int result = randomNonZeroInt();
        while (hasKeyId(result)) {
            result = randomNonZeroInt();
        }
        return result;
    }

    /**
     * Linear scan over an unmodifiable view of the builder's current keys, comparing each key's
     * t() id.
     */
    public final synchronized boolean hasKeyId(int keyId) {
        for (Object key : Collections.unmodifiableList(
                ((W_2) ((k3.T_2) this.target).b).s())) {
            V_2 keyProto = (V_2) key;
            if (keyProto.t() == keyId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds key material with d3.n_2.d, takes a fresh unique id and picks an output prefix,
     * replacing UNKNOWN_PREFIX with TINK. A c() call precedes each setter on the builder's b, and
     * a() produces the finished V_2. The key is not added to the list here.
     */
    public final synchronized V_2 createNewKey(Q_2 keyFormat) throws GeneralSecurityException {
        k3.N_2 key = d3.n_2.d(keyFormat);
        int newId = generateUniqueKeyId();

        h0_2 outputPrefixType = keyFormat.s();
        if (outputPrefixType == h0_2.UNKNOWN_PREFIX) {
            outputPrefixType = h0_2.TINK;
        }
        com.google.crypto.tink.shaded.protobuf.y_2 newKey = V_2.x();
        newKey.c();
        V_2.o((V_2) newKey.b, key);
        newKey.c();
        V_2.r((V_2) newKey.b, newId);
        newKey.c();
        V_2.q((V_2) newKey.b);
        newKey.c();
        V_2.p((V_2) newKey.b, outputPrefixType);
        return (V_2) newKey.a();
    }

    /**
     * Type 4: target is a GestureDetector for the given listener, built with a null handler.
     */
    public TypedDelegate(Context context, GestureDetector.OnGestureListener navigateToTimeBack) {
        this.type = 4;
        this.target = new GestureDetector(context, navigateToTimeBack, null);
    }

    /**
     * Accepts only strings starting with data:image whose header, the part before the first comma,
     * ends in ;base64. For example, data:image/png;base64,DATA passes all checks, and DATA is
     * decoded with DEFAULT flags. Malformed base64 makes Base64.decode throw
     * IllegalArgumentException as well.
     */
    public static ByteArrayInputStream decodeBase64DataUrl(String src) {
        if (!src.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int headerLength = src.indexOf(',');
        if (headerLength == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        boolean isBase64 = src.substring(0, headerLength).endsWith(";base64");
        if (!isBase64) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String base64Data = src.substring(headerLength + 1);
        byte[] imageData = Base64.decode(base64Data, 0);
        return new ByteArrayInputStream(imageData);
    }

    @Override
    public final void i() {
        // Here target is the LocationFragment of the export-feedback role; requireContext throws
        // if the fragment is detached.
        Toast.makeText(((LocationFragment) target).requireContext().getApplicationContext(), 2131886872, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void r(String text) {
        ViewUtils.copyToClipboard(((LocationFragment) target).requireContext(), text);
    }

    /** Kind 22 as ExcelExporter.ExportListener (LocationFragment's export): nothing to do at the start. */
    public void onStart() {
    }

    /** Kind 22: the export finished; the toast (i) and the file path to the clipboard (r). */
    public void onCompleted(String filePath) {
        // Success shows the toast first, then copies the exported path to the clipboard.
        i();
        r(filePath);
    }

    /** Kind 22: the export failed. */
    public void onError(Exception e) {
        // String.valueOf turns a null message into the text null instead of failing.
        Toast.makeText(((LocationFragment) target).requireContext().getApplicationContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final String toString() {
        // Only type 16 appends the target, labelled fragment, to the default text.
        switch (this.type) {
            case 16:
                return super.toString() + "{fragment=" + this.target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        // Reports every menu selection as unhandled.
        return false;
    }

    public boolean onCommand(int id, int action, Bundle arguments) {
        return false;
    }

    @Override
    public final void s(View view) {
        // Looks up the dialog's two buttons; both get the fragment's themeColor and an
        // ActionClickListener, tagged 0 or 1, that points back at this delegate.
        Button positiveButton = view.findViewById(2131296562);
        Button negativeButton = view.findViewById(2131296559);
        positiveButton.setTextColor(((AddCountdownDialogFragment) target).themeColor);
        negativeButton.setTextColor(((AddCountdownDialogFragment) target).themeColor);
        positiveButton.setOnClickListener(new ActionClickListener(TypedDelegate.this, 0));
        negativeButton.setOnClickListener(new ActionClickListener(TypedDelegate.this, 1));
    }

    /**
     * Goes back one page only when user input is enabled, but always reports the event as handled.
     * At item 0 the requested index is -1.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        int prevItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) view;
        if (viewPager2.isUserInputEnabled())
            viewPager2.setCurrentItem(prevItem, true);
        return true;
    }

    @Override
    public final int m(Object item) {
        // The item must be a FontInfo; any other type throws ClassCastException, and the same
        // holds for o.
        androidx.core.provider.FontsContractCompat.FontInfo fontItem = (androidx.core.provider.FontsContractCompat.FontInfo) item;
        return fontItem.getWeight();
    }

    @Override
    public final com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory registry) {
        // Type 10 builds an asset loader and type 12 a resource loader from target. Every other
        // type gives a UriLoader that calls back into build(Uri), so target must then be a
        // ContentResolver.
        switch (this.type) {
            case 10:
                return new com.bumptech.glide.load.model.AssetUriLoader((AssetManager) this.target, this);
            case 12:
                com.bumptech.glide.load.model.ResourceLoader loader = new com.bumptech.glide.load.model.ResourceLoader((Resources) target, com.bumptech.glide.load.model.UnitModelLoader.getInstance());
                return loader;
            default:
                return new com.bumptech.glide.load.model.UriLoader(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createHolderForType(int type) {
        return null;
    }

    @Override
    public final void onItemClick(int position, View v) {
        switch (type) {
            case 17:
                // Type 17 takes the account at position from the totals list; requireNonNull
                // throws if the totals have no value yet, and an out-of-range position throws from
                // get.
                List listAccounts = (List) ((TransactionListFragment) this.target).accountViewModel.totalsLiveData.getValue();
                Objects.requireNonNull(listAccounts);
                AccountData account = (AccountData) listAccounts.get(position);
                AccountViewModel vm = ((TransactionListFragment) this.target).accountViewModel;
                // Creates the summary LiveData on first use, seeded with an empty AccountData,
                // before storing the selection.
                if (vm.summaryLiveData == null) {
                    vm.summaryLiveData = new androidx.lifecycle.MutableLiveData();
                    vm.summaryLiveData.setValue(new AccountData());
                }

                vm.summaryLiveData.setValue(account);

                TransactionListFragment fragment = (TransactionListFragment) this.target;
                Bundle bundle = new Bundle();
                // The key fragment carries the caller's class name from AppFormats.className.
                bundle.putString("fragment", AppFormats.className(fragment));

                Navigation.findNavController(v).navigate(2131297583, bundle);
                return;
            case 18:
                break;
            // Type 20 scrolls the list to the clicked unit and applies its preset; type 18 does
            // nothing.
            case 20:
                ((app.calc.temperature.UnitPickerFragment) this.target).unitList.smoothScrollToPosition(position);
                app.calc.temperature.UnitPickerFragment.applyPreset((app.calc.temperature.UnitPickerFragment) this.target, position);
                break;
            // Any other type deletes the history entry at position.
            default:
                ((HistoryFragment) this.target).deleteItem(position);
                return;
        }
    }

    @Override
    public final void onItemRemove(int position) {
        // Removal is ignored for types 17 and 18; every other type deletes the history entry.
        switch (type) {
            case 17:
            case 18:
                break;
            default:
                ((HistoryFragment) this.target).deleteItem(position);
                break;
        }
    }

    /**
     * Scans keys in order. The first key with the id must be ENABLED to become primary, else this
     * throws, and an id not in the list throws key not found. Only the builder's primary id
     * changes.
     */
    public final synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        for (int i = 0; i < ((W_2) ((k3.T_2) this.target).b).r(); i++) {
            V_2 key = ((W_2) ((k3.T_2) this.target).b).q(i);
            if (key.t() == keyId) {
                if (!key.v().equals(O_2.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                k3.T_2 builder = (k3.T_2) this.target;
                builder.c();
                W_2.o((W_2) builder.b, keyId);
                return;
            }
        }

        throw new GeneralSecurityException("key not found: " + keyId);
    }

    /**
     * Creates a key with a fresh unique id and appends it to the builder's list; it does not
     * become primary.
     */
    public final synchronized void addKey(Q_2 keyFormat) throws GeneralSecurityException {
        V_2 key = createNewKey(keyFormat);
        k3.T_2 builder = (k3.T_2) this.target;
        builder.c();
        W_2.p((W_2) builder.b, key);
    }

    /**
     * Clears b and c before queuing, so a pooled item keeps no references; with type 15 the target
     * is an ArrayDeque that grows as needed.
     */
    public final synchronized void recycle(U0.d_2 item) {
        item.b = null;
        item.c = null;
        ((Queue) this.target).offer(item);
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager assetManager, String filename) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, filename);
    }

    @Override
    public final boolean o(Object o) {
        androidx.core.provider.FontsContractCompat.FontInfo holder = (androidx.core.provider.FontsContractCompat.FontInfo) o;
        return holder.isItalic();
    }

    public final kotlinx.coroutines.flow.O_2 getLoadHints(c0_2 loadType) {
        // Ordinal 1 picks the prepend hints and 2 the append hints, each as the flow in its T_2's
        // b; any other ordinal throws.
        int i = loadType.ordinal();
        switch (i) {
            case 1:
                return ((T_2) ((d0.HintState) this.target).prependHints).b;
            case 2:
                return ((T_2) ((d0.HintState) this.target).appendHints).b;
            default:
                throw new IllegalArgumentException("invalid load type for hints");
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Unregisters the previous callback from c.P_3, then builds and registers a new one from f
        // and these insets, so at most one from this path stays registered; the insets are
        // returned unconsumed.
        B2.c_2 callback = ((B2.g_2) this.target).j;

        if (callback != null) ((B2.g_2) this.target).c.P_3.remove(callback);

        ((B2.g_2) this.target).j = new B2.f_2(((B2.g_2) this.target).f, insets);
        ((B2.g_2) this.target).c.s(((B2.g_2) this.target).j);

        return insets;
    }

    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder o) {
        // Ignored without a window callback. If the overflow is showing, the panel is reported
        // closed. Otherwise it is reported opened only when preparing it succeeds, which also sets
        // menuPrepared the first time.
        if (((ToolbarActionBar) this.target).windowCallback == null) return;

        if (((ToolbarActionBar) this.target).toolbarWrapper.isOverflowMenuShowing())
            ((ToolbarActionBar) this.target).windowCallback.onPanelClosed(108, o);
        else if (((ToolbarActionBar) this.target).windowCallback.onPreparePanel(0, null, o))
            ((ToolbarActionBar) this.target).windowCallback.onMenuOpened(108, o);
    }

    public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createHolderForPosition(int position) {
        return null;
    }

    /**
     * Reads one byte as unsigned, 0 to 255; an empty buffer throws EOFException rather than
     * BufferUnderflowException.
     */
    @Override
    public final short h() throws java.io.IOException {
        if (((ByteBuffer) this.target).remaining() < 1) {
            throw new java.io.EOFException();
        }
        return (short) (((ByteBuffer) this.target).get() & 0xff);
    }

    /**
     * Big-endian 16-bit read: bytes 0x12 then 0x34 give 0x1234, which is 4660.
     */
    @Override
    public final int p() throws java.io.IOException {
        int b1 = h();
        int b2 = h();
        return (b1 << 8) | b2;
    }

    /**
     * Skips at most the remaining bytes and returns the count skipped: with 10 remaining and n =
     * 25, it advances 10 and returns 10.
     */
    @Override
    public final long d(long n) {
        int toSkip = (int) Math.min(((ByteBuffer) this.target).remaining(), n);
        ((Buffer) this.target).position(((ByteBuffer) this.target).position() + toSkip);
        return toSkip;
    }

    // The type selects what the target holds: a hint state (6), a queue (15) or an accessibility node provider.
    public TypedDelegate(int type) {
        this.type = type;
        if (type != 6) {
            if (type != 15) {
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = nodeProvider().getProvider();
                } else {
                    this.target = nodeProvider().getProvider();
                }
                return;
            }
            // Type 15: an empty ArrayDeque used as the recycle pool.
            this.target = new ArrayDeque<>(0);
            return;
        }
        // Type 6: a fresh hint state with a back-reference to this delegate, empty prepend and
        // append holders and its own lock.
        d0.HintState dao = new d0.HintState();
        dao.owner = this;
        dao.prependHints = new T_2();
        dao.appendHints = new T_2();
        dao.lock = new ReentrantLock();
        this.target = dao;
    }

    public TypedDelegate(ByteBuffer buffer) {
        this.type = 14;
        this.target = buffer;
        // Sets big-endian order on the caller's buffer itself, so p() reads the high byte first.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final Object k() {
        // Builds a new X0.u_2 on every call from the seven fields of the a1_2 held in target.
        a1_2 factory = (a1_2) this.target;
        return new X0.u_2((a1.c_2) factory.a, (a1.c_2) factory.b, (a1.c_2) factory.c, (a1.c_2) factory.d, (X0.v_2) factory.e, (X0.x_2) factory.f, (O.c_2) factory.g);
    }

    public final void reportInstallReferrer(String str) {
        // A null or empty package name only logs. Otherwise the store version is checked and the
        // bind intent resolved, and only a resolved service from the expected package, with a
        // name, is bound; each failure logs instead of throwing.
        if (str != null && !str.isEmpty()) {

            app.measurement.C_2 scheduler = ((app.measurement.G_2) this.target).j;
            app.measurement.G_2.g(scheduler);
            scheduler.m();

            if (!this.isPlayStoreCompatible()) {
                t2.n_2 log = ((app.measurement.G_2) this.target).i;
                app.measurement.G_2.g(log);
                log.l.e("Install Referrer Reporter is not available");
            } else {
                t2.n_2 log = ((app.measurement.G_2) this.target).i;
                app.measurement.G_2.g(log);
                log.l.e("Install Referrer Reporter is initializing");
                // The connection gets this delegate and the package name; it is used only if
                // binding is attempted.
                t2.y_2 connection = new t2.y_2(this, str);
                app.measurement.C_2 bindScheduler = ((app.measurement.G_2) this.target).j;
                app.measurement.G_2.g(bindScheduler);
                bindScheduler.m();
                Intent bindIntent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                ComponentName componentName = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
                bindIntent.setComponent(componentName);

                Context context = ((app.measurement.G_2) this.target).a;
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    t2.n_2 errorLog = ((app.measurement.G_2) this.target).i;
                    app.measurement.G_2.g(errorLog);
                    errorLog.i.e("Failed to obtain Package Manager to verify binding conditions");
                } else {
                    // Only the first resolved service is checked; a null serviceInfo ends the call
                    // with no log.
                    List services = packageManager.queryIntentServices(bindIntent, 0x0);
                    if (services == null || services.isEmpty()) {
                        t2.n_2 errorLog = ((app.measurement.G_2) this.target).i;
                        app.measurement.G_2.g(errorLog);
                        errorLog.l.e("Play Service for fetching Install Referrer is unavailable on device");
                    } else {
                        ServiceInfo serviceInfo = ((ResolveInfo) services.get(0x0)).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            // Compatibility is checked again here, after resolution.
                            if (serviceInfo.name != null && "com.android.vending".equals(packageName) && this.isPlayStoreCompatible()) {
                                Intent intent = new Intent(bindIntent);
                                try {
                                    i2.a_2.a();
                                    Context bindContext = ((app.measurement.G_2) this.target).a;
                                    // The boolean result only chooses the word that is logged.
                                    boolean bound = i2.a_2.b(bindContext, intent, connection, 0x1);
                                    t2.n_2 resultLog = ((app.measurement.G_2) this.target).i;
                                    app.measurement.G_2.g(resultLog);
                                    String availability;
                                    if (bound) {
                                        availability = "available";
                                    } else {
                                        availability = "not available";
                                    }
                                    resultLog.l.h(availability, "Install Referrer Service is");
                                    return;
                                } catch (Exception exception) {
                                    t2.n_2 resultLog = ((app.measurement.G_2) this.target).i;
                                    app.measurement.G_2.g(resultLog);
                                    String message = exception.getMessage();
                                    resultLog.f.h(message, "Exception occurred while binding to Install Referrer Service");
                                    return;
                                }
                            } else {
                                t2.n_2 resultLog = ((app.measurement.G_2) this.target).i;
                                app.measurement.G_2.g(resultLog);
                                resultLog.l.e("Play Store missing or incompatible. Version 8.3.73 or later required");
                            }
                        }
                    }
                }
            }
        } else {
            t2.n_2 log = ((app.measurement.G_2) this.target).i;
            app.measurement.G_2.g(log);
            log.l.e("Install Referrer Reporter was called with invalid app package name");
        }
    }

    /**
     * True only when the store package's versionCode, read with flag 0x80 through the l2.b_2
     * wrapper, is at least 80837300; a missing wrapper or any exception gives false after logging.
     */
    public final boolean isPlayStoreCompatible() {
        try {
            Context context = ((app.measurement.G_2) target).a;
            e2.l_2 packageManagerWrapper = l2.b_2.a(context);
            if (packageManagerWrapper == null) {
                t2.n_2 log = ((app.measurement.G_2) target).i;
                app.measurement.G_2.g(log);
                log.l.e("Failed to retrieve Package Manager to check Play Store compatibility");
                return false;
            }
            int i = packageManagerWrapper.c(0x80, "com.android.vending").versionCode;
            if (i >= 80837300) {
                return true;
            }
            else {
                return false;
            }
        }
        catch(Exception exception) {
            t2.n_2 log = ((app.measurement.G_2) target).i;
            app.measurement.G_2.g(log);
            log.l.h(exception, "Failed to retrieve Play Store version");
        }

        return false;
    }

    /**
     * Builds the keyset from the builder with a(), refuses an empty one, and wraps a non-empty one
     * in W2.g_2 together with 1.
     */
    public final synchronized W2.g_2 getKeysetHandle() throws GeneralSecurityException {
        W_2 keyset = (W_2) ((k3.T_2) this.target).a();
        if (keyset.r() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        } else {
            return new W2.g_2(1, keyset);
        }
    }

    @Override
    public final void teardown() {
    }

    /** The accessibility node provider role: the compat provider forwards to this object's methods. */
    private androidx.core.view.accessibility.AccessibilityNodeProviderCompat nodeProvider() {
        return new androidx.core.view.accessibility.AccessibilityNodeProviderCompat() {
            @Override
            public androidx.core.view.accessibility.AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
                // Each hook forwards to a method here that returns null or false, so by default no
                // node is created, no action handled and no focus found.
                return createHolderForType(virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return onCommand(virtualViewId, action, arguments);
            }

            @Override
            public androidx.core.view.accessibility.AccessibilityNodeInfoCompat findFocus(int focus) {
                return createHolderForPosition(focus);
            }
        };
    }
}
