/*
 * Builds a Retrofit service for the base URL on each call, picks one of four RetroDataRequest
 * methods from the request's path and method, and enqueues it. Retrofit's callback executor posts
 * to the main looper, so both the progress dialog dismissal and the DataModel callbacks run on the
 * UI thread.
 */
package com.SolbeRa.ServerRequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.SolbeRa.Utills.GoogleProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Runs the DataModel's request over RetroDataRequest against url and reports the answer text to
 * the DataModel on the main thread.
 */
public class ServerRequest {

    private String url;
    private Context context;
    private DataModel dataModel;
    private GoogleProgressDialog progressDialog;

    public ServerRequest(String url, Context context, DataModel dataModel) {
        this.url = url;
        this.context = context;
        this.dataModel = dataModel;
    }

    public void executeRequest() {
        progressDialog = new GoogleProgressDialog(context);
        progressDialog.show();
        executeRequestWithoutProgressbar();
    }

    public void executeRequestWithoutProgressbar() {
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end with a slash; the scalars converter hands the body
        // back as a plain String.
        RetroDataRequest service = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(RetroDataRequest.class);
        final BaseRequestData data = dataModel.getBaseRequestData();
        Call<String> call;
        boolean post = BaseRequestData.POST.equals(data.getMethod());
        // A null path means only path1 is used; otherwise both are sent, path then path1.
        if (data.getPath() == null) {
            call = post ? service.dataRequestPost(data.getPath1(), data.getQueryMap(), data.getFieldMap())
                    : service.dataRequestGet(data.getPath1(), data.getQueryMap());
        } else {
            call = post ? service.dataRequestPostCommon(data.getPath(), data.getPath1(), data.getQueryMap(), data.getFieldMap())
                    : service.dataRequestGetCommon(data.getPath(), data.getPath1(), data.getQueryMap());
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismiss();
                // A non-2xx code or a null body counts as failure and is reported as, for example,
                // Server answered 500.
                if (response.isSuccessful() && response.body() != null) {
                    dataModel.onSuccess(response.body(), data);
                } else {
                    dataModel.onFailure("Server answered " + response.code(), data);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismiss();
                // String.valueOf keeps a null message from throwing; in that case the text sent is
                // null.
                dataModel.onFailure(String.valueOf(t.getMessage()), data);
            }
        });
    }

    private void dismiss() {
        // The dialog exists only after executeRequest, so this check lets the without-progressbar
        // path skip it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
