/*
 * Request outcome callback; each method receives the result text and the request's
 * BaseRequestData.
 */
package com.SolbeRa.ServerRequest;

public interface  ResponseDelegate {

    void onSuccess(String result, BaseRequestData baseRequestData);

    void onFailure(String result, BaseRequestData baseRequestData);

    void onNoNetwork(String result, BaseRequestData baseRequestData);
}
