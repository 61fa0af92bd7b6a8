/*
 * Declares the three POST endpoints of the feedback service, each taking a raw request body and
 * returning the unparsed response body.
 */
package net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApi {
    @POST("feedback/add/feedback")
    Call<ResponseBody> addFeedback(@Body RequestBody payload);
    @POST("feedback/send/device")
    Call<ResponseBody> sendDevice(@Body RequestBody payload);
    @POST("feedback/send/menu")
    Call<ResponseBody> sendMenu(@Body RequestBody payload);
}
