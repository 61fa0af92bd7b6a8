/*
 * Sends per-menu usage statistics to a server as background work. The constructor reads the menu
 * list through EditMenuOrderFragment.loadMenuList and keeps one MenuCountData for each menu whose
 * dateLaunchCount is above 0. doWork calls uploadMenuData, which signs each entry with
 * AppFormats.sign over a sorted field map and posts the whole list as one JSON body through a
 * Retrofit FeedbackApi. uploadMenuData throws IOException when the server answers with a
 * non-success code. doWork turns IOException into retry, any other exception into failure, and a
 * normal return, including an empty list, into success.
 */
package com.example.simplecalculate.service;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import net.ReportCallback;

import app.menu2.ValueSet;

import util.ViewUtils;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import util.AppFormats;
import com.example.simplecalculate.data.MenuCountData;
import com.example.simplecalculate.data.AppSettings;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.setting.EditMenuOrderFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import timber.log.Timber;

import json.TimestampTypeAdapter;

import net.FeedbackApi;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.MediaType;

public class SendMenuWork extends Worker {
    /**
     * Holds MenuCountData entries built in the constructor; uploadMenuData sets key and sign on
     * these same objects before sending.
     */
    public final List menuCounts;

    /**
     * The list is built once, when the worker is created. menuCounts is never null and holds only
     * menus whose dateLaunchCount is above 0.
     */
    public SendMenuWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // ---- 读取菜单数据 ----
        List<MenuData> menuList = EditMenuOrderFragment.loadMenuList(AppSettings.getMenuIds(), context);
        List<MenuCountData> menuCountData = new ArrayList<MenuCountData>();
        if (menuList.size() == 0) {
            menuCounts = menuCountData;
        } else {
            for (MenuData menuData : menuList) {
                // Only menus with a day count above 0 are kept, so a menu at 0 for the day is left
                // out even if its year or total count is higher.
                if (menuData.getStatisticalData().dateLaunchCount > 0L) {
                    ValueSet statisticData = menuData.getStatisticalData();
                    MenuCountData menuCountData1 = new MenuCountData();
                    statisticData.getClass();
                    menuCountData1.setId(0L);
                    menuCountData1.setAppVer(ViewUtils.getAppVersion(context));
                    // Each entry gets the time the worker was created, not the time of sending;
                    // this is the time that is later signed and sent.
                    menuCountData1.setDatetime(new Timestamp(System.currentTimeMillis()));
                    menuCountData1.setCount(statisticData.totalLaunchCount);
                    menuCountData1.setYearStr(statisticData.launchYear);
                    menuCountData1.setYearCount(statisticData.yearLaunchCount);
                    menuCountData1.setMonStr(statisticData.launchMonth);
                    menuCountData1.setMonCount(statisticData.monthLaunchCount);
                    menuCountData1.setDayStr(statisticData.launchDate);
                    menuCountData1.setDayCount(statisticData.dateLaunchCount);
                    menuCountData1.setCalFun(menuData.getFunCode());// 菜单的枚举类型
                    menuCountData1.setFunName(menuData.getFunCode().name());

                    String appId = ViewUtils.getAppId(context);
                    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    // Appending the function's enum name to the app id and to the device id gives
                    // each menu its own id pair on a device.
                    menuCountData1.setAppId(appId + "-" + menuCountData1.getFunName());
                    menuCountData1.setDeviceId(androidId + "-" + menuCountData1.getFunName());

                    menuCountData.add(menuCountData1);
                }
            }
            menuCounts = menuCountData;
            Timber.d("发送的菜单数据：%s", new Gson().toJson(menuCountData));
        }
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        try {
            // 上报菜单的数据
            Context context = getApplicationContext();
            uploadMenuData(context);
        } catch (IOException e) {
            // The network failed or the server refused the counts: WorkManager runs the work again later.
            return ListenableWorker.Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            // Signing errors, including a null sign, end up here and return Result.failure() with nothing sent.
            return ListenableWorker.Result.failure();
        }
        return ListenableWorker.Result.success(Data.EMPTY);
    }

    /**
     * 发送菜单数据
     *
     * @param context 上下文
     */
    public final void uploadMenuData(Context context) throws IOException {
        String baseUrl = ViewUtils.getParameter(context, "parameter7");
        OkHttpClient client = AppFormats.buildHttpClient();
        String signKey = ViewUtils.getParameter(context, "parameter6");
        String keyVal = ViewUtils.getParameter(context, "parameter5");
        // With no entries it returns before any request is made, and doWork reports that as
        // success.
        if (menuCounts == null || menuCounts.size() <= 0) {
            return;
        }
        // 请求数据
        List<MenuCountData> data = menuCounts;
        // 获取回调
        Callback callback = new ReportCallback(1);
        // 开始请求
        String url = baseUrl;
        OkHttpClient client2 = client;
        // A base URL that Retrofit rejects throws IllegalArgumentException here, which doWork
        // turns into failure.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create());
        // 设置自定义的client
        retrofitBuilder.client(client2);
        FeedbackApi api = retrofitBuilder.build().create(FeedbackApi.class);
        if (data == null || data.size() == 0) {
            // 抛出异常
            throw new NullPointerException("菜单签名数据为空，出现异常");
        }
        List<MenuCountData> list = new ArrayList<MenuCountData>();
        // 内部签名
        for (MenuCountData countData : data) {
            MenuCountData calPostData = countData;
            // TreeMap orders the fields by key name, so AppFormats.sign receives them in the same order on
            // every call.
            TreeMap map = new TreeMap();
            map.put("key", keyVal);
            map.put("deviceId", calPostData.getDeviceId());
            map.put("appId", calPostData.getAppId());
            Timestamp datetime = calPostData.getDatetime();
            // The datetime is signed as UTC in yyyy-MM-dd'T'HH:mm:ss.SSS form, while the body
            // carries the same Timestamp through TimestampTypeAdapter.
            DateFormat simple = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            simple.setTimeZone(TimeZone.getTimeZone("UTC"));
            map.put("datetime", simple.format(datetime));
            map.put("funName", calPostData.getFunName());
            // calFunction uses the enum's numeric id, while funName uses its name.
            map.put("calFunction", String.valueOf(calPostData.getCalFun().getId()));
            map.put("count", String.valueOf(calPostData.getCount()));
            map.put("year", calPostData.getYearStr());
            map.put("yearCount", String.valueOf(calPostData.getYearCount()));
            map.put("mon", calPostData.getMonStr());
            map.put("monCount", String.valueOf(calPostData.getMonCount()));
            map.put("day", calPostData.getDayStr());
            map.put("dayCount", String.valueOf(calPostData.getDayCount()));
            map.put("appVer", calPostData.getAppVer());
            String sign = AppFormats.sign(map, signKey);// 生成签名
            // key and sign are written onto the objects held in menuCounts, so the list sent below
            // holds those same signed objects.
            calPostData.setKey(keyVal);
            calPostData.setSign(sign);
            list.add(calPostData);
            if (calPostData.getSign() == null) {
                // 签名为空
                throw new NullPointerException("MenuCountController 菜单数据签名出现空指针异常");
            }
        }
        GsonBuilder builder1 = new GsonBuilder();        // 注册添加时间转换config
        // Timestamp fields are written through TimestampTypeAdapter in place of Gson's default
        // form.
        builder1.registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter());
        Gson gson = builder1.create();
        String data2 = gson.toJson(list);
        MediaType var = MediaType.get("application/json; charset=utf-8");
        RequestBody.Companion.getClass();
        String str2 = data2;
        MediaType mediaType = var;
        // The body is a JSON array of every signed entry, sent in one request.
        RequestBody createData = RequestBody.create(str2, mediaType);
        retrofit2.Call<okhttp3.ResponseBody> call = api.sendMenu(createData);
        // The call runs on the worker's thread, so doWork reports success only once the server took the counts.
        retrofit2.Response<okhttp3.ResponseBody> response = call.execute();
        // The callback is called by hand with the result of the blocking call, before the status
        // check below.
        callback.onResponse(call, response);
        // isSuccessful covers codes 200 to 299; any other code, for example 500, throws here.
        if (!response.isSuccessful()) {
            throw new IOException("menu report refused: " + response.code());
        }
    }


}
