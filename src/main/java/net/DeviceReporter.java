/*
 * Posts a signed device-usage report to feedback/send/device. postDevice builds a Retrofit
 * instance from the public baseUrl, client and signKey fields, copies the report's values into a
 * sorted string map, signs the map with signKey, adds the signature under "sign", and sends the
 * map as a JSON body asynchronously, with the outcome going to the caller's callback. baseUrl and
 * signKey must be set before the call, since Retrofit rejects a missing base URL.
 */
package net;

import okhttp3.ResponseBody;

import util.AppFormats;
import com.example.simplecalculate.data.CalPostDeviceData;
import com.google.gson.Gson;


import java.util.TreeMap;

import timber.log.Timber;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DeviceReporter {

  public String baseUrl;
  public OkHttpClient client;
  public String signKey;
  
  public void postDevice(CalPostDeviceData calPostDeviceData, final ReportCallback callback) {
    Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create());

    // Without a client, Retrofit falls back to a default OkHttp client of its own.
    if (client != null) {
      builder.client(client);
    }
    Retrofit retrofit = builder.build();

    FeedbackApi feedbackApi = retrofit.create(FeedbackApi.class);
    // A TreeMap keeps the keys sorted, so the map iterates in the same order on every call.
    TreeMap<String, String> params = new TreeMap<>();
    params.put("key", calPostDeviceData.getKey());
    params.put("deviceId", calPostDeviceData.getDeviceId());
    params.put("appId", calPostDeviceData.getAppId());
    params.put("dateTime", calPostDeviceData.getDatetime());
    params.put("mobileModel", calPostDeviceData.getMobileModel());
    params.put("appVersion", calPostDeviceData.getAppVersion());
    params.put("sdkVersion", String.valueOf(calPostDeviceData.getSdkVersion()));
    params.put("dayCount", String.valueOf(calPostDeviceData.getDayCount()));
    params.put("detailsCount", String.valueOf(calPostDeviceData.getDetailsCount()));
    params.put("monthCount", String.valueOf(calPostDeviceData.getMonthCount()));
    params.put("yearCount", String.valueOf(calPostDeviceData.getYearCount()));
    params.put("appLaunchCount", String.valueOf(calPostDeviceData.getAppLaunchCount()));
    params.put("mobileSize", calPostDeviceData.getMobileSize());
    params.put("installTime", calPostDeviceData.getInstallTime());
    params.put("calConfig", calPostDeviceData.getCalConfig());
    params.put("other", calPostDeviceData.getOtherInfo());
    // The signature is computed before "sign" is added, so it covers only the report fields.
    String sign = AppFormats.sign(params, signKey);
    params.put("sign", sign);
    Timber.i("app 发送数据:%s", new Gson().toJson(params));
    Call<ResponseBody> call = feedbackApi.sendDevice(AppFormats.jsonBody(params));
    // enqueue returns at once, and the response or failure arrives later on the callback.
    call.enqueue(callback);
  }

}
