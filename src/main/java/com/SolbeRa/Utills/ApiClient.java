/*
 * Builds one shared Retrofit service for APIInterface and runs its calls in the background.
 * getClient creates the service on its first call and returns that same one afterwards. Its
 * callback executor posts through a Handler on the main looper, so every listener call from
 * enqueue runs on the main thread. enqueue maps Retrofit's outcomes onto the listener: a 2xx
 * answer with a body, any other answer, or no answer at all.
 */
package com.SolbeRa.Utills;

import android.os.Handler;
import android.os.Looper;

import com.SolbeRa.Interface.APIInterface;
import com.SolbeRa.Interface.ApiResponseListner;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for APIInterface. enqueue runs a call and hands its parsed result to an
 * ApiResponseListner on the main thread.
 */
public class ApiClient {

    /**
     * Null until getClient first runs.
     */
    private static APIInterface apiInterface;

    public static APIInterface getClient() {
        if (apiInterface == null) {
            Handler main = new Handler(Looper.getMainLooper());
            apiInterface = new Retrofit.Builder()
                    .baseUrl(ApiConstants.RetrofitUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(APIInterface.class);
        }
        return apiInterface;
    }

    public static <T extends SuperCastClass> void enqueue(Call<T> call, final ApiResponseListner listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The body is passed twice: re-serialised to JSON by Gson, and as the bean
                    // itself.
                    listener.onSuccess(new Gson().toJson(response.body()), response.body());
                } else {
                    // Covers non-2xx codes and a 2xx with no body; for example, a 404 gives
                    // "Server answered 404".
                    listener.onFailure("Server answered " + response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so onException never
                // receives null.
                listener.onException(String.valueOf(t.getMessage()));
            }
        });
    }
}
