/*
 * Sits between ServerRequest and the screen's delegate. The caller stores the request data here,
 * ServerRequest reads it and reports the outcome back, and each callback forwards to the wrapped
 * delegate unchanged.
 */
package com.SolbeRa.ServerRequest;

import android.content.Context;

/**
 * Holds a request's context, its data and the delegate that gets its answer. It is itself the
 * delegate a ServerRequest reports to, and passes each answer on.
 */
public class DataModel implements ResponseDelegate {

    protected Context context;
    protected ResponseDelegate responseDelegate;
    private BaseRequestData baseRequestData;
    private boolean showNetworkTost;

    public DataModel(Context context, ResponseDelegate responseDelegate) {
        this.context = context;
        this.responseDelegate = responseDelegate;
    }

    public BaseRequestData getBaseRequestData() {
        return baseRequestData;
    }

    /**
     * Must be set before ServerRequest runs, since ServerRequest reads this data at once and uses
     * it without a null check.
     */
    public void setBaseRequestData(BaseRequestData baseRequestData) {
        this.baseRequestData = baseRequestData;
    }

    public boolean isShowNetworkTost() {
        return showNetworkTost;
    }

    @Override
    public void onSuccess(String result, BaseRequestData baseRequestData) {
        // A null delegate is allowed; the answer is then dropped silently.
        if (responseDelegate != null) {
            responseDelegate.onSuccess(result, baseRequestData);
        }
    }

    @Override
    public void onFailure(String result, BaseRequestData baseRequestData) {
        if (responseDelegate != null) {
            responseDelegate.onFailure(result, baseRequestData);
        }
    }

    @Override
    public void onNoNetwork(String result, BaseRequestData baseRequestData) {
        if (responseDelegate != null) {
            responseDelegate.onNoNetwork(result, baseRequestData);
        }
    }
}
