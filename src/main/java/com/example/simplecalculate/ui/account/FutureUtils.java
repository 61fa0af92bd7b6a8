/*
 * Static helpers that hand a value or an error straight to a CompletableFuture, plus one that
 * returns the ICU UTC time zone. CompletableFuture only accepts its first completion, so later
 * calls on the same future leave it unchanged.
 */
package com.example.simplecalculate.ui.account;

import android.icu.util.TimeZone;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class FutureUtils {

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void complete(CompletableFuture future, Object object) {

        future.complete(object);
    }
    public static void completeExceptionally(CompletableFuture future, Throwable throwable) {

        future.completeExceptionally(throwable);
    }
    public static void completeWithHttpError(CompletableFuture future, HttpException exception) {

        future.completeExceptionally(exception);
    }


}
