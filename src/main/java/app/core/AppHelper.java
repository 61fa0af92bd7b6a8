/*
 * Bundles many unrelated helpers into one class, where the constructor sets the integer kind, and
 * primary and secondary hold that kind's two collaborators. Each method casts those fields to the
 * types it needs, so it works only on an instance built by the matching constructor. The helpers
 * cover several areas: privacy compliance checks and location client control; encrypted or plain
 * preferences and keyset reading; string lookup by resource name; a bitmap pool keyed by size and
 * config; a digest cache backed by pooled message digests; disk-cache write locks; key data
 * building; window-inset dispatch for a pager or bottom sheet; analytics upload completion; and
 * in-app message limiting and event reporting. Two static singletons are kept: instance, built as
 * kind 0 by getInstance, and pageInstance, built as kind 12 by getSharedInstance.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import compat.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

/**
 * Implements several callback interfaces at once, but each interface method is meaningful only for
 * the kind whose constructor stored matching objects in primary and secondary; calling it on
 * another kind fails with a ClassCastException.
 */
public final class AppHelper implements viewcompat.InsetsListener, bitmappool.BitmapStrategy, encoder.FileEncoder, com.google.android.gms.internal.measurement.H_2, analytics.UploadCallback, functions.Action, functions.Function {
    /**
     * Set once by getSharedInstance without any lock and then returned for every later call,
     * whatever context is passed.
     */
    public static AppHelper pageInstance;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished writing the fields.
     */
    public static volatile AppHelper instance;


    // 决定当前实例承担哪一种功能
    public int kind;
    /**
     * Its type depends on kind: for example an application Context, SharedPreferences, Resources,
     * a cache, a Rect or a lock map.
     */
    public Object primary;
    /**
     * Also kind-dependent, e.g. a preferences editor, a pref name, a pool, a view or a Handler;
     * several methods treat null here as "not yet created".
     */
    public Object secondary;
    /** Kind 5: the location client's core (the AMap manager stand-in), also kept in secondary. */
    public LocationController core;

    /**
     * Kind 14 pairs a fresh SparseIntArray with the shared availability instance; no method in
     * this class branches on kind 14.
     */
    public AppHelper() {
        this.kind = 14;
        this.primary = new SparseIntArray();
        this.secondary = availability.ApiAvailability.instance;
    }

    /**
     * Stores the three values unchecked, so the caller must supply objects whose types match what
     * the chosen kind's methods will cast to.
     */
    public AppHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Only the context of the first successful call is used; later calls return the same kind 0
     * instance and ignore their argument.
     */
    public static AppHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppHelper.class) {
                if (instance == null) {
                    // Kind 0 takes the default branch of the (Context, int) constructor, which
                    // keeps the application context and a decoded name.
                    instance = new AppHelper(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Produces the pool's descriptive key, e.g. 100, 50, ARGB_8888 gives "[100x50], ARGB_8888";
     * getBitmapKey and getBitmapKeyFor share it, so a request and a bitmap of the same size and
     * config describe identically.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    // 校验隐私合规状态与 apikey，不通过时抛出异常
    public static void checkPrivacyCompliance(Context context) {
        // The whole body is wrapped so any Throwable, including the plain Exception thrown below,
        // leaves through sneakyThrow unchanged and without a throws clause.
        try {
            SdkInfo sdkInfo = LocationUtil.getSdkInfo();
            inappmessaging.StatusResult result;
            // Locks on the state class so loading, checking, reporting and recordPrivacyAgreement
            // never interleave on the shared static fields.
            synchronized (PrivacyState.class) {
                if (context != null && sdkInfo != null) {
                    // State is loaded from storage at most once per process; later calls use the
                    // in-memory values.
                    if (!PrivacyState.loaded) {
                        PrivacyState.load(context);
                        PrivacyState.loaded = true;
                    }
                    int privacyShow = PrivacyState.privacyShow;
                    result = null;
                    int passed;
                    // Value 3 means passed for show, info and agree alike. The checks run in that
                    // order, and once one fails passed stays 0 and the later ones are skipped;
                    // e.g. show 3, info 3, agree 2 yields AgreeNotAgreeCode.
                    if (privacyShow != 3) {
                        if (PrivacyState.privacyShow == 1) {
                            result = new inappmessaging.StatusResult(ResultCode.ShowUnknowCode, sdkInfo);
                        } else if (PrivacyState.privacyShow == 2) {
                            result = new inappmessaging.StatusResult(ResultCode.ShowNoShowCode, sdkInfo);
                        }
                        passed = 0;
                    } else {
                        passed = 1;
                    }
                    if (passed == 1 && PrivacyState.privacyInfo != 3) {
                        if (PrivacyState.privacyInfo == 1) {
                            result = new inappmessaging.StatusResult(ResultCode.InfoUnknowCode, sdkInfo);
                        } else if (PrivacyState.privacyInfo == 2) {
                            result = new inappmessaging.StatusResult(ResultCode.InfoNotContainCode, sdkInfo);
                        }
                        passed = 0;
                    }
                    if (passed == 1 && PrivacyState.privacyAgree != 3) {
                        if (PrivacyState.privacyAgree == 1) {
                            result = new inappmessaging.StatusResult(ResultCode.AgreeUnknowCode, sdkInfo);
                        } else if (PrivacyState.privacyAgree == 2) {
                            result = new inappmessaging.StatusResult(ResultCode.AgreeNotAgreeCode, sdkInfo);
                        }
                        passed = 0;
                    }
                    // The label lets a failure while building the JSON skip only the report, while
                    // the compliance result is still computed.
                    reportBlock:
                    {
                        // 状态有变化时上报一次隐私状态
                        if (PrivacyState.reportedTime != PrivacyState.updateTime) {
                            // reportedTime is updated before the task is queued, so a given
                            // updateTime is handed to a report task at most once, even if that
                            // task later fails.
                            long updateTime = PrivacyState.updateTime;
                            PrivacyState.reportedTime = PrivacyState.updateTime;
                            JSONObject object;
                            try {
                                object = new JSONObject();
                                object.put("privacyInfo", helpers.CommonUtil.infoStateName(PrivacyState.privacyInfo));
                                object.put("privacyShow", helpers.CommonUtil.showStateName(PrivacyState.privacyShow));
                                object.put("showTime", PrivacyState.showTime);
                                object.put("show2SDK", PrivacyState.show2Sdk);
                                object.put("show2SDKVer", PrivacyState.show2SdkVersion);
                                object.put("privacyAgree", helpers.CommonUtil.agreeStateName(PrivacyState.privacyAgree));
                                object.put("agreeTime", PrivacyState.agreeTime);
                                object.put("agree2SDK", PrivacyState.agree2Sdk);
                                object.put("agree2SDKVer", PrivacyState.agree2SdkVersion);
                            } catch (Throwable e) {
                                break reportBlock;
                            }
                            // Read before the flag is cleared below, so the report task learns
                            // whether an earlier report was still outstanding.
                            boolean pendingReport = PrivacyState.pendingReport;
                            TaskExecutor.instance.execute(new PrivacyReportTask(pendingReport, context, updateTime, object));
                        } else if (PrivacyState.pendingReport) {
                            TaskExecutor.instance.execute(new ContextTask(context, 4));
                        }
                    }
                    // Cleared on every path through the non-null branch, after the flag has been
                    // handed to whichever task was queued.
                    PrivacyState.pendingReport = false;
                    String apiKey = LocationUtil.getApiKey(context);
                    // A null or empty key logs the key error code and message under the SDK name.
                    if (apiKey == null || apiKey.length() <= 0) {
                        result = new inappmessaging.StatusResult(ResultCode.InvaildUserKeyCode, sdkInfo);
                        Log.e(sdkInfo.getName(),
                                String.format("\u83b7\u53d6apikey\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                                Integer.valueOf(((ResultCode) result.status).code), (String) result.message));
                    }
                    // The final result follows passed alone; on failure the code and message of
                    // the failing check are logged.
                    if (passed != 0) {
                        result = new inappmessaging.StatusResult(ResultCode.SuccessCode, sdkInfo);
                    } else {
                        Log.e(sdkInfo.getName(),
                                String.format("\u9690\u79c1\u5408\u89c4\u6821\u9a8c\u5931\u8d25\uff1a\nerrorCode : %d\n\u539f\u56e0\uff1a%s",
                                Integer.valueOf(((ResultCode) result.status).code), (String) result.message));
                    }
                } else {
                    // A null context or missing SDK info is reported as IllegalArgument without
                    // loading or reporting state.
                    result = new inappmessaging.StatusResult(ResultCode.IllegalArgument, sdkInfo);
                }
            }
            // Any result other than SuccessCode is logged and thrown as an Exception carrying the
            // result's message.
            if ((ResultCode) result.status != ResultCode.SuccessCode) {
                Log.e("AMapLocationClient", (String) result.message);
                throw new Exception((String) result.message);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Marks consent as given (state 3) and stamps the SDK name, version and time. Because
     * updateTime then differs from reportedTime, the next checkPrivacyCompliance queues a report.
     * Repeated calls after consent change nothing, and a null context or SDK info does nothing.
     */
    public static void recordPrivacyAgreement(Context context) {
        SdkInfo sdkInfo = LocationUtil.getSdkInfo();
        synchronized (PrivacyState.class) {
            if (context != null && sdkInfo != null) {
                if (!PrivacyState.loaded) {
                    PrivacyState.load(context);
                    PrivacyState.loaded = true;
                }
                if (3 != PrivacyState.privacyAgree) {
                    PrivacyState.privacyAgree = 3;
                    PrivacyState.agree2Sdk = sdkInfo.getName();
                    PrivacyState.agree2SdkVersion = sdkInfo.version;
                    // Both fields get the same timestamp, so the report sent later carries the
                    // exact time of agreement.
                    PrivacyState.updateTime = PrivacyState.agreeTime = System.currentTimeMillis();
                    PrivacyState.save(context);
                }
            }
        }
    }

    /**
     * Kind 5 builds a location client after the compliance check. Kind 12 opens encrypted
     * preferences. Kind 15 keeps Resources for lookups by name. Any other kind keeps the
     * application context and a decoded name. If the encrypted preferences cannot be created,
     * the plain preferences of the same file are used (no key store, e.g. Robolectric) and the error is logged.
     */
    public AppHelper(Context context, int kind) {
        this.kind = kind;
        // Kind 0 and every other kind not listed below end in the first branch.
        if (kind != 5) {
            if (kind != 12) {
                if (kind != 15) {
                    this.primary = context.getApplicationContext();
                    this.secondary = text.TextDecoder.decode(StringCodec.unwrap("RYW1hcF9kZXZpY2VfYWRpdQ"));
                    return;
                }
                // A null context fails here with a NullPointerException.
                java.util.Objects.requireNonNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                // The package name is kept so getStringResource resolves names inside that
                // package.
                this.secondary = resources.getResourcePackageName(2131886290);
                return;
            }
            try {
                // Keys are encrypted with AES256_SIV, which is deterministic so the same pref name
                // always maps to the same stored key, and values with AES256_GCM under a master
                // key of scheme AES256_GCM.
                androidx.security.crypto.MasterKey.Builder keyBuilder = new androidx.security.crypto.MasterKey.Builder(context);
                keyBuilder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM);
                this.primary = androidx.security.crypto.EncryptedSharedPreferences.create(context, "preferences_info", keyBuilder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                return;
            }catch (Exception e){
                e.printStackTrace();
                timber.log.Timber.tag("account.PasswordShare").e("PasswordShare构造函数执行异常 ");
                // The fallback reads and writes the same file name in private mode, so later reads
                // and writes through primary go to that plain file.
                this.primary = context.getSharedPreferences("preferences_info", 0);
            }
            return;
        }

        // Runs first, so a failed compliance check propagates out of the constructor, unlike
        // errors below, which are only logged.
        checkPrivacyCompliance(context);
        try {
            // A null context is caught and logged below, leaving primary and secondary null; the
            // location methods then do nothing because they check the controller for null.
            if (context == null) {
                throw new IllegalArgumentException("Context参数不能为null");
            } else {
                this.primary = context.getApplicationContext();
                this.secondary = new LocationController(context);
                // core and secondary point to the same controller, so callers may use either.
                this.core = (LocationController) this.secondary;
            }
        } catch (Throwable e) {
            LocationUtil.logError("AMClt", "ne1", e);
        }

    }

    /**
     * Lazily builds the kind 12 encrypted-preferences helper from the application context; the
     * first caller's context decides the file's owner.
     */
    public static AppHelper getSharedInstance(Context context) {
        if (pageInstance == null) {
            pageInstance = new AppHelper(context.getApplicationContext(), 12);
        }
        return pageInstance;
    }


    /**
     * A null option throws an IllegalArgumentException, which the outer catch logs without passing
     * it on. Otherwise one clone() result is stored on the controller, where startLocation later
     * reads the delay settings, and another is posted with message 1018.
     */
    public final void setLocationOption(location.LocationOption option) {
        try {
            if (option == null) {
                throw new IllegalArgumentException("LocationManagerOption参数不能为null");
            } else {
                LocationController w = (LocationController) this.secondary;
                if (w != null) {
                    try {
                        w.option = option.clone();
                        w.sendMessage(1018, 0L, option.clone());
                    } catch (Throwable e) {
                        LocationUtil.logError("ALManager", "setLocationOption", e);
                    }
                }
            }
        } catch (Throwable e) {
            LocationUtil.logError("AMClt", "sLocnO", e);
        }

    }

    /**
     * Kind 1 only: records the four values in the card's d rect, then passes each one added to the
     * matching side of the card's c rect to CardView.a; e.g. c.left 8 with left 4 passes 12.
     */
    public final void setContentInsets(int left, int top, int right, int bottom) {
        ((CardView)this.secondary).d.set(left, top, right, bottom);
        CardView cardView;
        CardView.a(cardView = (CardView)this.secondary, cardView.c.left + left, ((CardView)this.secondary).c.top + top, ((CardView)this.secondary).c.right + right, ((CardView)this.secondary).c.bottom + bottom);
    }

    /**
     * The listener travels to the controller as message 1002; a null listener is rejected and only
     * logged.
     */
    public final void setLocationListener(location.LocationListener listener) {
        try {
            if (listener == null) {
                throw new IllegalArgumentException("listener参数不能为null");
            } else {
                LocationController w = (LocationController) this.secondary;
                if (w != null) {
                    try {
                        w.sendMessage(1002, 0L, listener);
                    } catch (Throwable e) {
                        LocationUtil.logError("ALManager", "setLocationListener", e);
                    }
                }
            }
        } catch (Throwable e) {
            LocationUtil.logError("AMClt", "sLocL", e);
        }

    }

    /**
     * If the stored option has delayEnabled, message 13 is posted delayMillis later, before the
     * start message 1003 goes out. Any failure in the delay step, such as a null option, is
     * swallowed so the start message is still sent.
     */
    public final void startLocation() {
        try {
            LocationController w = (LocationController) this.secondary;
            if (w != null) {
                try {
                    location.LocationOption option = w.option;
                    if (option.delayEnabled) {
                        Handler handler = w.handler;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(13, option.delayMillis);
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    w.sendMessage(1003, 0L, null);
                } catch (Throwable e) {
                    LocationUtil.logError("ALManager", "startLocation", e);
                }
            }
        } catch (Throwable e) {
            LocationUtil.logError("AMClt", "stl", e);
        }
    }

    /**
     * Kind 19 accepts the type only if the key manager's factory map has it as a key, or if it is
     * Void; otherwise the constructor throws and no instance exists.
     */
    public AppHelper(keymanager.KeyTypeHandler keyManager, Class type) {
        this.kind = 19;
        if (!((Map) keyManager.primitiveFactories).keySet().contains(type) && !Void.class.equals(type)) {
            throw new IllegalArgumentException("Given internalKeyMananger " + keyManager.toString() + " does not support primitive class " + type.getName());
        } else {
            this.primary = keyManager;
            this.secondary = type;
        }
    }

    /**
     * Kind 20 keeps the pref name in secondary and the named private preferences file in primary,
     * and readKeyset reads from them.
     */
    public AppHelper(Context context, String name, String prefsName) {
        this.kind = 20;
        this.secondary = name;
        this.primary = context.getApplicationContext().getSharedPreferences(prefsName, 0);
    }

    public AppHelper(int kind, Object extra) {
        try {
            this.kind = kind;
            // Kind 7 builds a bitmap pool, 8 a lock map with a LockPool of 11, 9 a digest cache,
            // 13 only a map in secondary, and 29 nothing. Every other kind gets two HashMaps.
            if (kind != 7) {
                if (kind != 8) {
                    if (kind != 9) {
                        if (kind != 13) {
                            if (kind != 29) {
                                this.primary = new HashMap();
                                this.secondary = new HashMap();
                            }
                        } else {
                            this.secondary = new HashMap();
                        }
                    } else {
                        // The cache bound of 1000 serves getDigest; the pool of 10 digest holders,
                        // made by a factory that receives this instance, serves computeDigest.
                        this.primary = new glideutil.SizedCache(1000L);
                        factories.DigestFactory digestFactory = new factories.DigestFactory(10, this);
                        pools.SyncPool pool = new pools.SyncPool(10);
                        resetters.Resetter resetter = poolutil.ResetterDefaults.defaultResetter;
                        this.secondary = new internal.PooledFactory(pool, digestFactory, resetter);
                    }
                } else {
                    this.primary = new HashMap();
                    this.secondary = new locks.LockPool(11);
                }
            } else {
                this.primary = new bitmappool.KeyRecycler(0);
                this.secondary = new util.GroupedMap(10, (Object)null);
            }

        } catch (Throwable e) {
            // Rethrows unchanged; the try block adds no handling.
            throw e;
        }
    }




    /**
     * 主密钥：保存密钥生成参数与别名
     */
    public AppHelper(KeyGenParameterSpec spec, String alias) {
        // Kind 3 is read only by toString, which reports the alias and whether the key store has
        // it.
        this.kind = 3;
        this.secondary = alias;
        this.primary = spec;
    }

    /**
     * Kind 22 keeps the module in primary and the creator in secondary.
     */
    public AppHelper(final accountcore.ModuleCreator creator, final accountmodule.AccountModule module) {
        this.kind = 22;
        this.secondary = creator;
        this.primary = module;
    }

    /**
     * 沉浸式：为 ViewPager 分发窗口插入区域
     */
    public AppHelper(ViewPager pager) {
        // The Rect is scratch space reused by every onApplyWindowInsets call, so each call
        // overwrites the previous values.
        this.kind = 4;
        this.secondary = pager;
        this.primary = new Rect();
    }


    /**
     * 圆角阴影
     */
    public AppHelper(CardView cardView) {
        // Kind 1 leaves primary null; setContentInsets reads only secondary.
        this.kind = 1;
        this.secondary = cardView;
    }



    /**
     * 序列化输出缓冲区
     */
    public AppHelper(int position) {
        // Kind 21 allocates exactly position bytes and gives the same array to the output stream,
        // so buildKeyData can take the array as the finished bytes once the stream has filled it.
        kind = 21;
        byte[] buffer = new byte[position];
        this.secondary = buffer;
        this.primary = new com.google.crypto.tink.shaded.protobuf.o_2(buffer, position);
    }

    /**
     * The second argument only selects this overload and is ignored.
     */
    public AppHelper(int position, int unused) {
        this(position);
    }

    /**
     * Borrows a digest holder from the pool, feeds the key into its MessageDigest and hex-encodes
     * the result. The finally block returns the holder to the pool even when writeTo throws.
     */
    public final String computeDigest(encoder.CacheKey key) {
        Object o = ((pools.ObjectPool) secondary).acquire();
        com.bumptech.glide.util.Preconditions.checkNotNull(o, "Argument must not be null");
        diskcache.DigestHolder digest = (diskcache.DigestHolder) o;
        String hex;
        try {
            key.writeTo(digest.messageDigest);
            byte[] digestBytes = digest.messageDigest.digest();
            char[] charsToHex = glideutil.GlideUtils.hexBuffer;
            // The hex buffer is shared across all callers, so writing and copying it into the new
            // String happen under its lock.
            synchronized(charsToHex) {
                for (int i = 0; i < digestBytes.length; i++) {
                    // Masking turns the signed byte into 0 to 255, so both indexes fall in 0 to
                    // 15; e.g. byte -85 becomes 171, giving hexChars[10] then hexChars[11].
                    int b = digestBytes[i] & 255;
                    charsToHex[i * 2] = glideutil.GlideUtils.hexChars[b >>> 4];
                    charsToHex[i * 2 + 1] = glideutil.GlideUtils.hexChars[b & 15];
                }
                hex = new String(charsToHex);
            }
        } finally {
            ((pools.ObjectPool) this.secondary).release(digest);
        }
        return hex;
    }

    /**
     * Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only a back-key release is handled.
     * It returns true after passing the view group in primary to the click listener, false when no
     * listener is set, and null for any other event.
     */
    public final Boolean onBackKey(KeyEvent events) {
        if (events != null && events.getKeyCode() == 4 && events.getAction() == 1) {
            if (this.secondary != null) {
                ((View.OnClickListener) this.secondary).onClick((ViewGroup) this.primary);
                return true;
            }

            return false;
        }

        return null;
    }

    @Override
    public final Object buildRequest(Object o) {
        inappmessaging.StreamManager manager = (inappmessaging.StreamManager) primary;
        String trigger = (String) secondary;
        campaign.TriggeredCampaign event = (campaign.TriggeredCampaign) o;
        reactive.AsyncResult result;

        // 前台触发的非测试消息需要先经过频率限制检查
        if (!event.testMessage && trigger.equals("ON_FOREGROUND")) {
            inappmessaging.LimitTracker limiter = manager.rateLimiter;
            maybe.LimitSource limits = limiter.getLimits();
            maybe.ValueSource defaults = reactive.AsyncResult.of(inappmessaging.LimitRecord.defaultInstance);
            maybe.ConditionalStep withDefaults = new maybe.ConditionalStep(limits, defaults, 2);
            messagemodel.LimitConfig config;
            inappmessaging.LimitLookup lookup = new inappmessaging.LimitLookup(limiter, config = manager.limitConfig);
            maybe.MappedStep counters = new maybe.MappedStep(withDefaults, lookup, 1);
            inappmessaging.LimitCheck check = new inappmessaging.LimitCheck(limiter, config);
            maybe.ConditionalStep allowed = new maybe.ConditionalStep(counters, check, 0);
            maybe.EmptyCheck emptyCheck = new maybe.EmptyCheck(allowed);
            operators.SingleStep mapped = new operators.SingleStep(emptyCheck, inappmessaging.ResultMapper.instance, 1);
            operators.FallbackValue fallback = new operators.FallbackValue();
            tasks.WrappedFunction onError = new tasks.WrappedFunction(4, fallback);
            operators.SingleStep recovered = new operators.SingleStep(mapped, onError, 2);
            maybe.FilteredStep filtered = new maybe.FilteredStep(recovered, inappmessaging.ResultPredicate.instance);
            wrappers.ValueFunction toEvent = new wrappers.ValueFunction(5, event);
            result = new maybe.MappedStep(filtered, toEvent, 1);
        } else {
            result = reactive.AsyncResult.of(event);
        }

        return result;
    }

    @Override
    public final String getBitmapKey(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final Bitmap getBitmap2(int width, int height, Bitmap.Config config) {
        bitmappool.KeyRecycler keyPool = (bitmappool.KeyRecycler) primary;
        bitmappool.Reusable pooled = (bitmappool.Reusable)((Queue) keyPool.queue).poll();
        if (pooled == null) {
            pooled = (bitmappool.Reusable)keyPool.create();
        }

        bitmappool.SizeKey bimTypeKey = (bitmappool.SizeKey)pooled;

        bimTypeKey.width = width;
        bimTypeKey.height = height;
        bimTypeKey.config = config;

        return (Bitmap)((util.GroupedMap) secondary).get(bimTypeKey);
    }

    @Override
    public final void putBitmap(Bitmap bitmap) {
        bitmappool.KeyRecycler keyPool = (bitmappool.KeyRecycler) primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        bitmappool.Reusable pooled = (bitmappool.Reusable)((Queue) keyPool.queue).poll();
        if (pooled == null) {
            pooled = (bitmappool.Reusable)keyPool.create();
        }

        bitmappool.SizeKey sizeKey = (bitmappool.SizeKey)pooled;
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        ((util.GroupedMap) secondary).put(sizeKey, bitmap);
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        return glideutil.GlideUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public final boolean encodeDrawable(Object resourceType, File file, encoder.EncodeOptions options) {
        return ((encoder.FileEncoder) secondary).encodeDrawable(new drawable.PooledBitmapResource(((BitmapDrawable) ((resource.ResourceHolder) resourceType).get()).getBitmap(), (bitmappool.RecyclingPool) primary), file, options);
    }

    @Override
    public final String getBitmapKeyFor(Bitmap resource) {
        return describeBitmap(resource.getWidth(), resource.getHeight(), resource.getConfig());
    }

    @Override
    public final void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
        analytics.UploadManager manager = (analytics.UploadManager) primary;
        String uploadAppId = (String) secondary;

        manager.checkOnWorkerThread();
        manager.checkInitialized();
        try {
            // A null body is treated as empty, so the logged size is 0 rather than a crash.
            if (response == null) {
                response = new byte[0];
            }
            // The batch's row ids are taken and the field is cleared, so a new upload starts with
            // a fresh list.
            ArrayList rowIds = manager.pendingRowIds;
            manager.pendingRowIds = null;
            analytics.AnalyticsService service = manager.service;

            // Only 200 or 204 with no error counts as success; any other status, or any error,
            // takes the retry path.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    analytics.UploadPrefs prefs = service.prefs;
                    analytics.AnalyticsService.checkPrefsReady(prefs);
                    // Success stamps the upload time and resets the failed-upload time to 0 before
                    // rescheduling.
                    prefs.lastUploadTime.set(System.currentTimeMillis());
                    prefs = service.prefs;
                    analytics.AnalyticsService.checkPrefsReady(prefs);
                    prefs.lastFailedUploadTime.set(0L);
                    manager.updateSchedule();
                    analytics.LogOutput logger = service.logger;
                    analytics.AnalyticsService.checkLoggerReady(logger);
                    logger.verbose.logWithValues(status, response.length, "Successful upload. Got network response. code, size");
                    // All deletes share one SQLite transaction; if a delete throws out of the
                    // loop, endTransaction runs without setTransactionSuccessful and every delete
                    // in the batch is rolled back.
                    manager.getDatabase().beginTransaction();

                    try {
                        for (Long rowId : (ArrayList<Long>) rowIds) {
                            try {
                                analytics.QueueDatabase database = manager.getDatabase();
                                long id = rowId;
                                database.assertWorkerThread();
                                database.assertReady();
                                SQLiteDatabase db = database.getWritableDatabase();

                                String[] args = new String[]{String.valueOf(id)};
                                try {
                                    // Each row must delete exactly one row; 0 rows is turned into
                                    // an SQLiteException so the check below can decide.
                                    if (db.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    database.getLogger().error.logWithValue(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // 已在重试列表中的行允许删除失败
                                ArrayList retriedRowIds = manager.retriedRowIds;
                                // A failed delete aborts the batch unless the row is in the
                                // retried list, so rows being retried may already be gone.
                                if (retriedRowIds == null || !retriedRowIds.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        manager.getDatabase().setTransactionSuccessful();
                    } finally {
                        manager.getDatabase().endTransaction();
                    }

                    // The retried list is dropped only after the transaction has ended without
                    // error.
                    manager.retriedRowIds = null;
                    analytics.NetworkMonitor network = manager.network;
                    analytics.UploadManager.ensureInitialized(network);
                    // With a connection and more queued data, the next upload starts at once;
                    // otherwise the schedule time is reset to -1 and a new schedule is computed.
                    if (network.isConnected() && manager.hasPendingUploads()) {
                        manager.uploadData();
                    } else {
                        manager.scheduledTime = -1L;
                        manager.updateSchedule();
                    }
                    // A batch that succeeded clears any earlier upload-disable time.
                    manager.uploadDisabledTime = 0L;
                } catch (SQLiteException e) {
                    analytics.LogOutput logger = service.logger;
                    analytics.AnalyticsService.checkLoggerReady(logger);
                    logger.error.logWithValue(e, "Database error while trying to delete uploaded bundles");
                    // A database error disables uploads from this elapsed-realtime moment, which
                    // is logged as the disable time.
                    manager.uploadDisabledTime = SystemClock.elapsedRealtime();
                    logger = service.logger;
                    analytics.AnalyticsService.checkLoggerReady(logger);
                    logger.verbose.logWithValue(manager.uploadDisabledTime, "Disable upload, time");
                }
            } else {
                analytics.LogOutput logger = service.logger;
                analytics.UploadPrefs prefs = service.prefs;
                analytics.AnalyticsService.checkLoggerReady(logger);
                logger.verbose.logWithValues(status, error, "Network upload failed. Will retry later. code, error");
                analytics.AnalyticsService.checkPrefsReady(prefs);
                // Every failure stamps the failed-upload time; a 503 or 429 also stamps the
                // retry-after time.
                prefs.lastFailedUploadTime.set(System.currentTimeMillis());
                if (status == 503 || status == 429) {
                    prefs.lastRetryAfterTime.set(System.currentTimeMillis());
                }

                // Retry counts for the batch's rows are raised only when the feature flag is on
                // for this app id in secondary.
                if (service.config.isEnabled(uploadAppId, analytics.FeatureFlags.uploadRetryCounts)) {
                    manager.getDatabase().incrementRetryCounts(rowIds);
                }

                manager.updateSchedule();
            }
        } finally {
            // Runs even when an exception leaves the method, so the manager is never left marked
            // as uploading.
            manager.uploading = false;
            manager.finishUpload();
        }
    }

    @Override
    public final Object j() {
        com.google.android.gms.internal.measurement.F_2 factory = (com.google.android.gms.internal.measurement.F_2) this.primary;
        com.google.android.gms.internal.measurement.E_2 provider = (com.google.android.gms.internal.measurement.E_2) this.secondary;

        boolean disableCaching = com.google.android.gms.internal.measurement.F_2.d("gms:phenotype:phenotype_flag:debug_disable_caching");
        Map<String, String> flags;
        if (disableCaching) {
            flags = provider.b();
        } else {
            flags = provider.d;
        }

        if (flags == null) {
            synchronized (provider.c) {
                flags = provider.d;
                if (flags == null) {
                    HashMap loaded = provider.b();
                    flags = loaded;
                    provider.d = loaded;
                }
            }
        }

        if (flags == null) {
            flags = Collections.emptyMap(); // 如果仍然为null，使用空的不可变映射
        }

        return flags.get(factory.b);
    }


    @Override
    public final int getEncodedLength(encoder.EncodeOptions options) {
        return ((encoder.FileEncoder) secondary).getEncodedLength(options);
    }

    /**
     * Checks the cache under its lock but computes a missing digest outside it, so a slow digest
     * does not block other lookups. Two threads missing the same key may both compute it, and both
     * store the same string.
     */
    public final String getDigest(encoder.CacheKey key) {
        Object o = primary;

        synchronized(o) {
            o = ((glideutil.SizedCache) primary).get(key);
        }

        if (o == null) {
            o = this.computeDigest(key);
        }

        Object cache = primary;
        synchronized(cache) {
            ((glideutil.SizedCache)primary).put(key, (String) o);
        }

        return (String)o;
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap)((util.GroupedMap) secondary).removeLast();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                model.FetchResponse response = (model.FetchResponse) secondary;
                inappmessaging.CampaignStore store = (inappmessaging.CampaignStore) primary;
                store.cachedResponse = reactive.AsyncResult.of(response);
                return;
            }

            case 25: {
                displaybinding.MessageDisplay display = (displaybinding.MessageDisplay) primary;
                analyticsproto.ErrorReason reason = (analyticsproto.ErrorReason) secondary;
                inappmessaging.EventReporter reporter = (inappmessaging.EventReporter) display.impressionLogger;
                messagemodel.DisplayedMessage message = (messagemodel.DisplayedMessage) display.message;
                // Test messages are never reported.
                if (message.campaignMetadata.testMessage) {
                    return;
                }

                // The reason is mapped to its proto value, which is written with the event case
                // into the builder's instance after copyOnWrite, then serialized and sent through
                // the reporter's transport.
                analyticsproto.RenderErrorProto errorProto = (analyticsproto.RenderErrorProto) inappmessaging.EventReporter.errorReasons.get(reason);
                protobuilder.MessageBuilder builder = reporter.createEventBuilder(message);
                builder.copyOnWrite();
                analyticsproto.CampaignEvent event = (analyticsproto.CampaignEvent) builder.instance;
                event.eventCase = 7;
                event.event = errorProto.number;
                byte[] bytes = ((analyticsproto.CampaignEvent) builder.build()).toByteArray();
                reporter.transport.send(bytes);
                Iterator iterator = reporter.listenerRegistry.errorListeners.values().iterator();
                if (iterator.hasNext()) {
                    helpers.CommonUtil.checkCast(iterator.next());
                    throw null;
                }
                return;
            }

            case 24: {
                displaybinding.MessageDisplay display = (displaybinding.MessageDisplay) primary;
                analyticsproto.DismissReason reason = (analyticsproto.DismissReason) secondary;
                inappmessaging.EventReporter reporter = (inappmessaging.EventReporter) display.impressionLogger;
                messagemodel.DisplayedMessage message = (messagemodel.DisplayedMessage) display.message;
                if (message.campaignMetadata.testMessage) {
                    return;
                }

                // Same steps as the render-error case, with the dismiss mapping and case 6;
                // afterwards the dismiss event is also logged by name.
                analyticsproto.DismissTypeProto dismissType = (analyticsproto.DismissTypeProto) inappmessaging.EventReporter.dismissTypes.get(reason);
                protobuilder.MessageBuilder builder = reporter.createEventBuilder(message);
                builder.copyOnWrite();
                analyticsproto.CampaignEvent event = (analyticsproto.CampaignEvent) builder.instance;
                event.eventCase = 6;
                event.event = dismissType.number;
                byte[] bytes = ((analyticsproto.CampaignEvent) builder.build()).toByteArray();
                reporter.transport.send(bytes);
                reporter.logEvent(message, "firebase_in_app_message_dismiss", false);
                return;
            }

            default: {
                // Any kind not matched above lands here, so run on an unrelated kind fails with a
                // ClassCastException.
                inappmessaging.LimitRecord limits = (inappmessaging.LimitRecord) secondary;
                inappmessaging.LimitTracker tracker = (inappmessaging.LimitTracker) primary;
                tracker.cachedLimits = reactive.AsyncResult.of(limits);
            }
        }
    }

    /**
     * Kind 15 only: looks up a string resource by name in the package kept in secondary;
     * identifier 0 means no such resource, so null is returned instead of throwing.
     */
    public final String getStringResource(String str) {
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Kind 19 only. It parses the given bytes as a key format, validates it and creates a key. The
     * key is serialized into a kind 21 helper whose buffer is sized from the key's a() result, and
     * the record is then assembled from the manager's key type, the serialized bytes and the
     * material type. A proto parse failure becomes a GeneralSecurityException.
     */
    public final keyproto.KeyRecord buildKeyData(com.google.crypto.tink.shaded.protobuf.m_2 value) throws GeneralSecurityException {
        try {
            wrappers.KeyFactory keyFactory = ((keymanager.KeyTypeHandler) this.primary).keyFactory();
            com.google.crypto.tink.shaded.protobuf.A_2 key = keyFactory.parseKeyFormat(value);
            keyFactory.validateKeyFormat(key);
            com.google.crypto.tink.shaded.protobuf.A_2 keyData = keyFactory.createKey(key);

            com.google.crypto.tink.shaded.protobuf.l_2 keyLength;
            com.google.crypto.tink.shaded.protobuf.y_2 builder = keyproto.KeyRecord.newBuilder();
            String variant =  ((keymanager.KeyTypeHandler) this.primary).getKeyType();
            builder.c();
            keyproto.KeyRecord.setTypeUrl((keyproto.KeyRecord) builder.b, variant);
            byte[] byteString;

            try {
                int size = keyData.a();
                AppHelper outputStreamProvider = new AppHelper(size, 0);
                keyData.e((com.google.crypto.tink.shaded.protobuf.o_2) outputStreamProvider.primary);
                com.google.crypto.tink.shaded.protobuf.o_2 outputStream = (com.google.crypto.tink.shaded.protobuf.o_2) outputStreamProvider.primary;
                // The bytes are used only when the stream's c and d fields are equal; any other
                // difference throws instead of wrapping the buffer.
                int spaceLeft = outputStream.c - outputStream.d;
                if (spaceLeft == 0) {
                    byteString = (byte[]) outputStreamProvider.secondary;
                }
                else {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                keyLength = new com.google.crypto.tink.shaded.protobuf.l_2(byteString);
            }
            catch (IOException e) {
                // An IOException while writing becomes an unchecked RuntimeException with the
                // original exception as its cause.
                throw new RuntimeException(keyData.c("ByteString"), e);
            }

            builder.c();
            keyproto.KeyRecord.setValue((keyproto.KeyRecord) builder.b, keyLength);
            keyproto.MaterialType val = ((keymanager.KeyTypeHandler) this.primary).keyMaterialType();
            builder.c();
            keyproto.KeyRecord.setMaterialType((keyproto.KeyRecord) builder.b, val);
            return (keyproto.KeyRecord) builder.a();

        }
        catch (com.google.crypto.tink.shaded.protobuf.G_2 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    @Override
    public final String toString() {
        switch(kind) {
            case 3:
                StringBuilder builder = new StringBuilder("MasterKey{");

                builder.append("keyAlias=").append((String) this.secondary);
                builder.append(", isKeyStoreBacked=");
                boolean isKeyStoreBacked = false;
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // The AndroidKeyStore must be loaded, here with no parameter, before
                    // containsAlias can be queried; any key store error leaves the flag false.
                    keyStore.load(null);
                    if (keyStore.containsAlias((String) this.secondary)) {
                        isKeyStoreBacked =  true;
                    }
                } catch (KeyStoreException | CertificateException |
                         NoSuchAlgorithmException | IOException e) {
                }
                builder.append(isKeyStoreBacked);
                builder.append("}");
                return builder.toString();

            case 7:
                return "AttributeStrategy:\n"
                        + "  " + (util.GroupedMap) this.secondary;

        }
        return super.toString();
    }

    /**
     * Without a provider in secondary each call allocates a fresh array of the given size; with
     * one, the array comes from the provider by class and size.
     */
    public final byte[] getByteArray(int size) {
        if (this.secondary == null) {
            return new byte[size];
        }
        return (byte[]) ((bitmappool.ByteArrayProvider) this.secondary).get(byte[].class, size);
    }

    /**
     * Code 0 posts a success task with the result data to the Handler in secondary; any other code
     * posts an error task carrying that code. Either way, the callback in primary runs on the
     * handler's thread, not the caller's.
     */
    public final void onResult(results.ResponseResult result) {

        int resultCode = result.code;
        int responseCode = resultCode;

        if (resultCode == 0) {
            Object launchFlow = primary;
            Object listener = secondary;
            ((Handler) listener).post(new results.ResultTask(0, this, (util.ResultCallback)launchFlow, result.data));
        }
        else {
            util.ResultCallback callback = (util.ResultCallback) primary;
            ((Handler) this.secondary).post(new callbacks.ErrorTask(this, callback, responseCode, 4));
        }
    }

    @Override
    public final viewcompat.WindowInsetsWrapper onApplyWindowInsets(View v, viewcompat.WindowInsetsWrapper insets) {
        int state = this.kind;
        int i = 0;
        switch (state) {
            case 4:
                // Kind 4: the pager applies the insets itself first, and if that consumes them the
                // children get nothing.
                insets = viewcompat.ViewInsetsHelper.applyInsets(v, insets);
                if (insets.impl.isConsumed()) {
                    return insets;
                }

                // 取所有子页面消费后剩余区域的最小值
                Rect masterRect = (Rect) primary;
                // Starting from the pager's own insets means the minimum can never exceed them;
                // e.g. top 24 with one child returning 0 and another 24 gives a top of 0.
                masterRect.left = insets.getInsetLeft();
                masterRect.top = insets.getInsetTop();
                masterRect.right = insets.getInsetRight();
                masterRect.bottom = insets.getInsetBottom();

                int j = ((ViewPager) this.secondary).getChildCount();
                while (i < j) {
                    View child = ((ViewPager) this.secondary).getChildAt(i);
                    viewcompat.WindowInsetsWrapper childInsets = viewcompat.ViewInsetsHelper.dispatchInsets(child, insets);
                    masterRect.left = Math.min(childInsets.getInsetLeft(), masterRect.left);
                    masterRect.top = Math.min(childInsets.getInsetTop(), masterRect.top);
                    masterRect.right = Math.min(childInsets.getInsetRight(), masterRect.right);
                    masterRect.bottom = Math.min(childInsets.getInsetBottom(), masterRect.bottom);
                    i++;
                }

                // Returns the insets with the four minimums, so parents see only what no child
                // used.
                return insets.replaceInsets(masterRect.left, masterRect.top, masterRect.right, masterRect.bottom);

            default:
                // Default kind: bottom sheet padding, using the start, end and bottom values saved
                // in secondary and the behavior owned by the callback in primary.
                internal.SheetInsetsCallback callback = (internal.SheetInsetsCallback) primary;
                androidx.recyclerview.widget.Z_2 padding = (androidx.recyclerview.widget.Z_2) secondary;
                int start = padding.b;
                int end = padding.d;
                int bottom = padding.e;
                internal.SheetBehavior behavior = callback.behavior;
                boolean applyRight = true;
                // The top inset is written into behavior.r on every call, before any padding is
                // changed.
                behavior.r = insets.getInsetTop();
                boolean isRtl;
                // Direction 1 is View.LAYOUT_DIRECTION_RTL; in RTL the saved start and end values
                // swap sides.
                if (viewcompat.LayoutDirectionHelper.getLayoutDirection(v) == 1) {
                    isRtl = true;
                } else {
                    isRtl = false;
                }

                int paddingBottom = v.getPaddingBottom();
                int paddingLeft = v.getPaddingLeft();
                int paddingRight = v.getPaddingRight();
                boolean paddingBottomEnabled = behavior.m;
                // When behavior.m is set, the bottom inset is stored in behavior.q and added to
                // the saved bottom; e.g. inset 48 with saved 16 gives padding 64.
                if (paddingBottomEnabled) {
                    behavior.q = insets.getInsetBottom();
                    paddingBottom = behavior.q + bottom;
                }

                // When behavior.n is set, left padding is the left inset plus the saved start
                // value in LTR, or the saved end value in RTL.
                if (behavior.n) {
                    int leftInset;
                    if (isRtl) {
                        leftInset = end;
                    } else {
                        leftInset = start;
                    }

                    paddingLeft = insets.getInsetLeft() + leftInset;
                }

                if (!behavior.o) {
                    applyRight = false;
                }

                // When behavior.o is set, right padding is the right inset plus the saved end
                // value in LTR, or the saved start value in RTL.
                if (applyRight) {
                    int rightInset = isRtl ? start : end;

                    paddingRight = insets.getInsetRight() + rightInset;
                }

                // Top padding is left as it is; only left, right and bottom come from the insets.
                v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);
                // When the callback asks for gesture insets, their bottom value is written into
                // behavior.k.
                if (callback.applyGestureInsets) {
                    behavior.k = insets.impl.getGestureInsets().bottom;
                }

                // behavior.L() runs only when the bottom inset or the gesture inset was applied in
                // this call.
                if (paddingBottomEnabled || callback.applyGestureInsets) {
                    behavior.L();
                }

                return insets;
        }
    }

    /**
     * Creates one editor on first use and reuses it; apply writes asynchronously, so a read right
     * afterwards through the same preferences object still sees the new value.
     */
    public final void putString3(String key, String value) {
        if (this.secondary == null) {
            this.secondary = ((SharedPreferences) this.primary).edit();
        }

        ((SharedPreferences.Editor) this.secondary).putString(key, value);
        ((SharedPreferences.Editor) this.secondary).apply();
    }

    /**
     * Kind 20 only: reads the hex string stored under the pref name and decodes it, e.g. "0a1b"
     * gives the bytes 0x0a, 0x1b. A missing value throws FileNotFoundException; a non-string value
     * or invalid hex throws CharConversionException.
     */
    public final byte[] readKeyset() throws CharConversionException, FileNotFoundException {
        try {
            String hexValue = ((SharedPreferences) this.primary).getString((String) this.secondary, null);
            if (hexValue == null) {
                throw new FileNotFoundException("can't read keyset; the pref value " + (String) this.secondary + " does not exist");
            } else {
                byte[] w = com.google.crypto.tink.subtle.Hex.decode(hexValue);

                return w;
            }
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException("can't read keyset; the pref value " + (String) this.secondary + " is not a valid hex string");
        }
    }


    /**
     * Kind 8 only. The interest count is decremented under this instance's lock; at zero the lock
     * is removed from the map and offered back to the pool. The actual unlock happens after the
     * synchronized block, so other keys are not held up while it runs.
     */
    public final void releaseLock(String key) {
        diskcache.WriteLock lock;
        synchronized(this) {
            Object held = ((Map) primary).get(key);
            // A key with no lock in the map fails here instead of reaching the counter.
            com.bumptech.glide.util.Preconditions.checkNotNull(held, "Argument must not be null");
            lock = (diskcache.WriteLock) held;
            int count = lock.interestedThreads;
            // A count of 2 becomes 1 and the lock stays mapped; a count of 1 becomes 0 and it is
            // removed; a count of 0 means the lock is not held, which throws.
            if (count >= 1) {
                count--;
                lock.interestedThreads = count;
                if (count == 0) {
                    held = ((Map) primary).remove(key);
                    diskcache.WriteLock usedLock = (diskcache.WriteLock) held;
                    // The removed entry must be the same lock that was counted down; any other
                    // object throws and is not pooled.
                    if (held.equals(lock)) {
                        ((locks.LockPool) secondary).offer(usedLock);
                        lock = usedLock;
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + usedLock + ", safeKey: " + key);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + lock.interestedThreads);
            }
        }

        lock.lock.unlock();
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the compiler accepts checked
        // exceptions. The RuntimeException return type lets callers write throw sneakyThrow(e), so
        // the compiler sees that path end.
        throw (T) thrown;
    }
}
