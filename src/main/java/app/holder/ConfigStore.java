/*
 * Bundles many unrelated small helpers into one class that has two untyped slots, primary and
 * secondary, plus an int kind. Each constructor fills the slots for one role, and each method
 * casts the slots to the types that role needs, so a method called on an instance built for
 * another role fails with a ClassCastException or NullPointerException. The roles include a
 * grouped recently-used cache built from a circular LinkedNode list (kind 10), preference-backed
 * settings (kinds 15 and 16), an operation state published to LiveData and a future (default
 * kind), Glide fetch and decode callbacks, and a cursor-to-event mapper. The preference roles
 * depend on call order: loadSettings must open the preferences before saveSettings writes to them.
 */
package app.holder;

import flags.FlagHolder;

import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import binding.TargetHolder;

import target.Target;

import mapper.RowMapper;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import util.ViewUtils;

import loader.LoaderOptions;

import release.ResourceReleaser;

import decode.DecodeOptions;
import decode.SourceRunner;

import cache.CacheKey;
import cache.LinkedNode;
import cache.ResultCallback;

import result.ResultHolder;

import event.EventContext;

import persistence.EventEntry;
import persistence.EventSink;
import persistence.QueryRunner;
import persistence.QueryTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import request.EncoderRegistry;
import com.bumptech.glide.load.model.ModelLoader;

import sync.Listener;

import timber.log.Timber;

import transport.EventRecord;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

import cancel.CancellableTask;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ConfigStore implements RowMapper, com.bumptech.glide.load.data.DataFetcher.DataCallback, Downsampler.DecodeCallbacks, Listener, EventSink, ResourceReleaser {

    public static ConfigStore instance = null;
    public Object primary;
    public Object secondary;
    /**
     * Inside this class only toString reads kind; the constructors set it, and the other methods
     * go by what the slots hold rather than by kind.
     */
    public int kind;

    /**
     * Delegates to kind 15, so secondary is an empty HashMap and primary stays null until
     * loadSettings stores the opened preferences there.
     */
    public ConfigStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this(15, (Object) null);
    }

    public ConfigStore(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public ConfigStore(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Delegates to the single-Object constructor, so the instance gets kind 20 with an empty list
     * in primary.
     */
    public ConfigStore(Object secondary, int primary) {
        this(secondary);
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public ConfigStore(int primary, FlagHolder kind) {
        this.kind = primary;
    }

    public ConfigStore(int kind, Object obj) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        this.kind = kind;
        // The kind decides what the two slots hold
        switch (kind) {
            // Kind 15 creates only the map; primary is filled later by loadSettings.
            case 15:
                this.secondary = new HashMap();
                break;
            // Kind 10: primary is the head node of the circular list that acquire, addValue,
            // evictLeastRecent and toString walk, and secondary maps each key to its node.
            case 10:
                this.primary = new LinkedNode(null);
                this.secondary = new HashMap();
                break;
            // Kind 14: putMultiClassCache locks this ArrayMap before writing to it.
            case 14:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap();
                break;
            // Both maps hold their keys weakly and are wrapped for synchronized access.
            case 19:
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 21:
                // Initial capacity 16, load factor 0.75 and a concurrency level of 10.
                this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = new ReferenceQueue();
                break;
            case 25:
                // Both slots are cleared first, so secondary stays null if KeyStore.getInstance
                // throws.
                this.primary = null;
                this.secondary = null;
                try {
                    KeyStore keyStoreInstance = KeyStore.getInstance("AndroidKeyStore");
                    this.secondary = keyStoreInstance;
                    // Loading with a null parameter opens the platform key store without a stream
                    // or password; any security or IO failure is rethrown as an
                    // IllegalStateException.
                    keyStoreInstance.load(null);
                    break;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            default:
                // Any kind not listed gets a LiveData and a pending future; the IN_PROGRESS state
                // is posted to the LiveData only, so the future stays unset until setState
                // receives a success or failure.
                this.primary = new MutableLiveData();
                this.secondary = SettableFuture.create();
                setState(Operation.IN_PROGRESS);
                break;
        }
    }

    public ConfigStore(LoaderOptions options) {
        this(new EncoderRegistry(options));
    }

    public ConfigStore(EncoderRegistry encoderRegistry) {
        // Kind 12: primary is the encoder registry read by getEncoders, and secondary is an empty
        // HashMap.
        this.kind = 12;
        this.secondary = new HashMap();
        this.primary = encoderRegistry;
    }

    public ConfigStore(Set set, Object kind) {
        // Joins each entry as name/version, with single spaces between entries and none at the
        // end; for entries (a, 1.0) and (b, 2) this gives "a/1.0 b/2" in the set's iteration
        // order, and an empty set gives "". The second argument is stored unchanged in secondary.
        this.kind = 0;
        StringBuilder sb = new StringBuilder();
        Iterator it2 = set.iterator();
        while (it2.hasNext()) {
            LibraryVersion configRequest = (LibraryVersion) it2.next();
            sb.append(configRequest.libraryName);
            sb.append('/');
            sb.append(configRequest.version);
            if (it2.hasNext()) {
                sb.append(' ');
            }
        }
        this.primary = sb.toString();
        this.secondary = kind;
    }

    public ConfigStore(Context context, String primary, String secondary) {
        // Kind 26: primary is the given string, and secondary is an editor on the application
        // context's private preferences file named by the third argument.
        this.kind = 26;
        this.primary = primary;
        this.secondary = context.getApplicationContext().getSharedPreferences(secondary, 0).edit();
    }

    public ConfigStore(Context context) {
        // Kind 16 opens "preferences_countdown2" with an AES256_GCM master key; if anything
        // throws, primary stays null and the error is only logged.
        this.kind = 16;
        try {
            MasterKey.Builder keyProvider = new MasterKey.Builder(context);
            keyProvider.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            this.primary = openPrefs(context, "preferences_countdown2", keyProvider);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("account.CountdownShare").e("CountdownShare构造函数执行异常 ");
        }
    }

    /**
     * Opens the encrypted preferences file name. Where the platform key store is unavailable (a
     * broken device key store, or Robolectric, which has no AndroidKeyStore) the plain preferences
     * of the same file name are used instead, so the countdown and server settings still persist.
     */
    private static SharedPreferences openPrefs(Context context, String name, MasterKey.Builder keyProvider) {
        try {
            return EncryptedSharedPreferences.create(context, name, keyProvider.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            Timber.w(e, "Key store unavailable, plain preferences for %s", name);
            return context.getSharedPreferences(name, 0);
        }
    }

    /**
     * Lazily creates the shared instance from the application context, so no shorter-lived context
     * is kept; later calls return the same object and ignore their context.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    public ConfigStore(ArrayList arrayList, ArrayList arrayList2) {
        // Kind 2 builds parallel arrays from the two lists; the second list needs at least as many
        // elements as the first, and a null element fails on unboxing. For example, [3, 7] with
        // [0.2f, 0.9f] gives primary {3, 7} and secondary {0.2, 0.9}.
        this.kind = 2;
        int size = arrayList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.secondary)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public ConfigStore(int i, int i2) {
        this.kind = 2;
        // Two values placed at positions 0.0 and 1.0.
        this.primary = new int[]{i, i2};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public ConfigStore(int i, int i2, int i3) {
        this.kind = 2;
        // Three values placed evenly at positions 0.0, 0.5 and 1.0.
        this.primary = new int[]{i, i2, i3};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public ConfigStore(Object obj) {
        // Kind 20: a null argument throws at once; addQueryParam fills the list in primary, and
        // toString prints it after the argument's simple class name.
        this.kind = 20;
        java.util.Objects.requireNonNull(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    @Override
    public final Object mapCursor(Object obj) {
        // Reads columns by position: 0 is the id, 1 the transport name, 2 the event time, 3 the
        // uptime, 4 the payload and 5 an optional code. Each row appends one EventEntry to the
        // list in primary, and the method returns null, so callers read that list. A null name or
        // payload throws and stops the loop, but rows added before it stay in the list.
        List list = (List) this.primary;
        EventContext eventContext = (EventContext) this.secondary;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            EventRecord builder = new EventRecord(1);
            builder.autoMetadata = new HashMap();
            String string = cursor.getString(1);
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = string;
            builder.eventMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            byte[] blob = cursor.getBlob(4);
            if (blob == null) {
                throw new NullPointerException("Null payload");
            }
            builder.payload = blob;
            if (!cursor.isNull(5)) {
                builder.code = Integer.valueOf(cursor.getInt(5));
            }
            list.add(new EventEntry(j, eventContext, builder.build()));
        }
        return null;
    }

    @Override
    public final void cancel2() {
        ((CancellableTask) this.primary).cancel();
    }

    public final void addQueryParam(Object obj, String str) {
        List list = (List) this.primary;
        // For obj 42 and str "w" this appends "w=42"; the builder is sized for both parts plus
        // '='. A null obj becomes "null".
        String valueOf = String.valueOf(obj);
        list.add(new StringBuilder(valueOf.length() + str.length() + 1).append(str).append("=").append(valueOf).toString());
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onLoadFailed(Exception exc) {
        // Passes the failure on only while the runner's current request is this same LoadData
        // object, so a late callback from an earlier request is ignored.
        ModelLoader.LoadData requestState = (ModelLoader.LoadData) this.primary;
        SourceRunner sourceRunner = (SourceRunner) this.secondary;
        ModelLoader.LoadData requestState2 = sourceRunner.currentRequest;
        if (requestState2 != null && requestState2 == requestState) {
            sourceRunner.sourceCallback.onDataFailed(sourceRunner.key, exc, requestState.fetcher, requestState.fetcher.getDataSource());
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher.DataCallback
    public final void onDataReady(Object obj) {
        ModelLoader.LoadData requestState = (ModelLoader.LoadData) this.primary;
        SourceRunner sourceRunner = (SourceRunner) this.secondary;
        ModelLoader.LoadData requestState2 = sourceRunner.currentRequest;
        // Uses the same identity check as onLoadFailed against stale requests.
        if (requestState2 != null && requestState2 == requestState) {
            DecodeOptions decodeOptions = (DecodeOptions) sourceRunner.decodeJob.options;
            // Null data skips the cache-mode check and is forwarded directly.
            if (obj != null) {
                DataSource dataSource = requestState.fetcher.getDataSource();
                // Mode 1 forwards any source. Mode 2 keeps data that did not come from the data
                // disk cache or the memory cache, then reschedules. Any other mode reschedules
                // only REMOTE data. In the default mode, REMOTE data is stored in result and
                // rescheduled, while locally sourced data is forwarded at once.
                switch (decodeOptions.cacheMode) {
                    case 1:
                        break;
                    case 2:
                        if (dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE) {
                            sourceRunner.result = obj;
                            sourceRunner.sourceCallback.reschedule();
                            return;
                        }
                        break;
                    default:
                        if (dataSource == DataSource.REMOTE) {
                            sourceRunner.result = obj;
                            sourceRunner.sourceCallback.reschedule();
                            return;
                        }
                        break;
                }
            }
            sourceRunner.sourceCallback.onDataReady(requestState.sourceKey, obj, requestState.fetcher, requestState.fetcher.getDataSource(), sourceRunner.key);
        }
    }

    @Override
    public final Object execute() {
        ResultHolder holder = (ResultHolder) this.primary;
        EventContext context = (EventContext) this.secondary;
        QueryRunner queryRunner = holder.queryRunner;
        // getClass here only forces a NullPointerException when the holder has no query runner.
        queryRunner.getClass();
        // Runs the query task inside the runner's transaction and returns its result as an
        // Iterable.
        return (Iterable) queryRunner.runInTransaction(new QueryTask(queryRunner, context, 0));
    }

    // Moves the entry for the key to the front of the list and takes its newest value
    public final Object acquire(CacheKey key) {
        // When the key already has a node, the passed key is released because the node keeps the
        // key it was first stored with.
        LinkedNode node = (LinkedNode) ((Map) this.secondary).get(key);
        if (node == null) {
            node = new LinkedNode(key);
            ((Map) this.secondary).put(key, node);
        } else {
            key.release();
        }
        // Unlinks the node from its neighbours and splices it in right after the head; head.next
        // is the most recently used group, and head.prev, where evictLeastRecent starts, is the
        // least recently used.
        LinkedNode acquired_node = node.prev;
        acquired_node.next = node.next;
        node.next.prev = acquired_node;
        LinkedNode head_node = (LinkedNode) this.primary;
        node.prev = head_node;
        node.next = head_node.next;
        node.prev.next = node;
        node.next.prev = node;
        // Values are taken from the end of the group's list, so the one added last comes out
        // first; an emptied node stays in the map and in the list.
        if ((node.items != null ? node.items.size() : 0) > 0) {
            ArrayList list = node.items;
            return list.remove(list.size() - 1);
        }
        return null;
    }

    public final String getStringPref(String key) {
        // Returns "" for a missing key; primary must already hold SharedPreferences, as it does
        // after the kind 16 constructor.
        return ((SharedPreferences) this.primary).getString(key, "");
    }

    /**
     * Synchronized on this instance, so concurrent lookups in the registry are serialized.
     */
    public final synchronized ArrayList getEncoders(Class cls) {
        return ((EncoderRegistry) this.primary).encodersFor(cls);
    }

    public final Map loadSettings(Context context) {
        String string;
        try {
            MasterKey.Builder keyProvider = new MasterKey.Builder(context);
            keyProvider.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            // Replaces primary with the "Preference_server" preferences; secondary must be a Map,
            // as the no-argument constructor provides.
            this.primary = openPrefs(context, "Preference_server", keyProvider);
            ((Map) this.secondary).put("ID0", ((SharedPreferences) this.primary).getString("ID0", ViewUtils.getParameter(context, "parameter1")));
            ((Map) this.secondary).put("ID1", ((SharedPreferences) this.primary).getString("ID1", ViewUtils.getParameter(context, "parameter2")));
            ((Map) this.secondary).put("log", ((SharedPreferences) this.primary).getString("log", context.getResources().getString(2131886978)));
            Map map = (Map) this.secondary;
            SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
            PackageManager packageManager = context.getPackageManager();
            try {
                // The default name is the app's label resource; if the package lookup fails, the
                // default is null.
                string = context.getResources().getString(packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                string = null;
            }
            map.put("name", sharedPreferences.getString("name", string));
            ((Map) this.secondary).put("version", ((SharedPreferences) this.primary).getString("version", ViewUtils.getAppVersion(context)));
            String map_str = ((Map) this.secondary).toString();
            Timber.i("UpdateShare读取信息:%s", map_str);
            return (Map) this.secondary;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void saveSettings(Map map) {
        // Writes the five keys back to the preferences that loadSettings opened, so it must run
        // after loadSettings; a key missing from the map passes null, which the preferences editor
        // treats as a removal.
        SharedPreferences.Editor edit = ((SharedPreferences) this.primary).edit();
        edit.putString("ID0", (String) map.get("ID0"));
        edit.putString("ID1", (String) map.get("ID1"));
        edit.putString("log", (String) map.get("log"));
        edit.putString("name", (String) map.get("name"));
        edit.putString("version", (String) map.get("version"));
        Timber.i("app保存服务器地址：国内:%s,国外：%s", map.get("ID0"), map.get("ID1"));
        // apply commits to memory at once and writes to disk asynchronously.
        edit.apply();
    }

    public final void putString2(String str, String str2) {
        // Creates the editor lazily on first use and then reuses it; each put is applied on its
        // own.
        if (((SharedPreferences.Editor) this.secondary) == null) {
            this.secondary = ((SharedPreferences) this.primary).edit();
        }
        ((SharedPreferences.Editor) this.secondary).putString(str, str2);
        ((SharedPreferences.Editor) this.secondary).apply();
    }

    public final void addValue(CacheKey key, Object obj) {
        // A new key gets a node spliced in just before the head, at the least-recently-used end,
        // so new groups are evicted first until acquire moves them forward; for an existing key
        // the passed key is released.
        LinkedNode node = (LinkedNode) ((Map) this.secondary).get(key);
        if (node == null) {
            node = new LinkedNode(key);
            node.next = node;
            node.prev = node;
            LinkedNode head_node = (LinkedNode) this.primary;
            node.prev = head_node.prev;
            node.next = head_node;
            node.prev.next = node;
            node.next.prev = node;
            ((Map) this.secondary).put(key, node);
        } else {
            key.release();
        }
        if (node.items == null) {
            node.items = new ArrayList();
        }
        // Values are appended, and acquire and evictLeastRecent remove them from the end.
        node.items.add(obj);
    }

    public final void putMultiClassCache(Class cls, Class cls2, Class cls3, List list) {
        // Writes are locked on the map itself because ArrayMap does not synchronize on its own;
        // the key combines the three classes.
        synchronized (((ArrayMap) this.secondary)) {
            ((ArrayMap) this.secondary).put(new MultiClassKey(cls, cls2, cls3), list);
        }
    }

    @Override
    public final void onDecodeComplete(BitmapPool callback, Bitmap bitmap) {
        // When the stream captured an IOException during decoding, the decoded bitmap goes back to
        // the pool before the exception is rethrown.
        ExceptionPassthroughInputStream failureHolder = (ExceptionPassthroughInputStream) this.secondary;
        IOException failure = failureHolder.getException();
        if (failure != null) {
            if (bitmap != null) {
                callback.put(bitmap);
            }
            // The stored IOException is rethrown although this method declares no checked exception
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream arrayBufferImpl = (RecyclableBufferedInputStream) this.primary;
        // Moving the mark limit to the buffer length, under the stream's own lock, keeps all of
        // its contents readable after a reset.
        arrayBufferImpl.fixMarkLimit();
    }

    public final Object evictLeastRecent() {
        // Walks from the least recently used node toward the head. The first node with a value
        // gives up its last value. Each empty node on the way is unlinked, removed from the map
        // and its key released; the removed node still points to its previous neighbour, so the
        // walk goes on. For head, A, B with B empty and A holding x, B is dropped and x is
        // returned; null means no group held a value.
        LinkedNode node = ((LinkedNode) this.primary).prev;
        while (!node.equals((LinkedNode) this.primary)) {
            Object removeAndReturnLastValue = null;
            int size = node.items != null ? node.items.size() : 0;
            if (size > 0) {
                removeAndReturnLastValue = node.items.remove(size - 1);
            }
            if (removeAndReturnLastValue != null) {
                return removeAndReturnLastValue;
            }
            LinkedNode node2 = node.prev;
            LinkedNode next = node.next;
            node2.next = next;
            next.prev = node2;
            ((Map) this.secondary).remove(node.key);
            ((CacheKey) node.key).release();
            node = node.prev;
        }
        return null;
    }

    public final void setState(Operation.State state) {
        // Only instances of the default kind hold this LiveData and future pair.
        MutableLiveData liveData = (MutableLiveData) this.primary;
        // postValue hands the state to the main thread.
        liveData.postValue(state);
        // The future is told only about success and failure states; other states are stored
        // without a callback.
        if (state instanceof Operation.State.SUCCESS) {
            ((SettableFuture) this.secondary).set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            ((SettableFuture) this.secondary).setException(((Operation.State.FAILURE) state).getThrowable());
        }

    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TargetHolder) this.primary).target = (Target) this.secondary;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                for (LinkedNode node = ((LinkedNode) this.primary).next; !node.equals((LinkedNode) this.primary); node = node.next) {
                    hasEntries = true;
                    sb.append('{');
                    sb.append(node.key);
                    sb.append(':');
                    sb.append(node.items != null ? node.items.size() : 0);
                    sb.append("}, ");
                }
                if (hasEntries) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 20:
                List list = (List) this.primary;
                StringBuilder sb2 = new StringBuilder(100);
                sb2.append(this.secondary.getClass().getSimpleName());
                sb2.append('{');
                for (int i2 = 0; i2 < list.size(); i2++) {
                    sb2.append((String) list.get(i2));
                    if (i2 < list.size() - 1) {
                        sb2.append(", ");
                    }
                }
                sb2.append('}');
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
