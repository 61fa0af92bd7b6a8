package net;

import T5.K_2;
import T5.Q_2;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths resolve against the Retrofit base URL, and every endpoint takes the same payload type.
 */
public interface FeedbackApi {
    @POST("feedback/add/feedback")
    Call<Q_2> addFeedback(@Body K_2 payload);
    @POST("feedback/send/device")
    Call<Q_2> sendDevice(@Body K_2 payload);
    @POST("feedback/send/menu")
    Call<Q_2> sendMenu(@Body K_2 payload);
}
