/*
 * Submits a user feedback report to feedback/add/feedback. sendReport builds a Retrofit instance
 * on the fixed baseUrl and the OkHttp client from AppFormats.buildHttpClient, fills a sorted map
 * from the ClientInfo, signs it with the given key, then adds "sign" and an empty "photo" entry
 * and enqueues the call. The public callback field must be assigned before sendReport, because it
 * receives the result.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;

import util.AppFormats;

import com.example.simplecalculate.data.ClientInfo;

import java.util.TreeMap;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ReportSender {

  public Callback callback;
  public final OkHttpClient client = AppFormats.buildHttpClient();
  public final String baseUrl;

  public ReportSender(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void sendReport(ClientInfo clientInfo, String key) {
    Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as on Android: callbacks touch the views
            .addConverterFactory(GsonConverterFactory.create());
    if (client != null) {
      builder.client(client);
    }
    Retrofit retrofit = builder.build();
    FeedbackApi feedbackApi = retrofit.create(FeedbackApi.class);
    // The TreeMap keeps the keys sorted, so the signed map iterates in the same order on every
    // call.
    TreeMap<String, String> params = new TreeMap<>();
    params.put("key", clientInfo.key);
    params.put("deviceId", clientInfo.deviceId);
    params.put("dateTime", clientInfo.dateTime);
    params.put("mobileModel", clientInfo.mobileModel);
    params.put("sdkVersion", String.valueOf(clientInfo.sdkVersion));
    params.put("type", String.valueOf(clientInfo.type));
    params.put("message", clientInfo.message);
    params.put("log", clientInfo.log);
    params.put("contact", clientInfo.contact);
    params.put("tag", String.valueOf(clientInfo.tag));
    // Only the fields put so far are signed.
    String sign = AppFormats.sign(params, key);
    params.put("sign", sign);
    // photo is added after signing, so the body carries it but the signature does not cover it.
    params.put("photo", "");
    Call<ResponseBody> call = feedbackApi.addFeedback(AppFormats.jsonBody(params));
    call.enqueue(callback);
  }
}
