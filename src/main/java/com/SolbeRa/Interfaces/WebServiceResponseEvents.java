/*
 * Callback receiving raw and display response text, an error flag and title, plus WebView SSL
 * errors.
 */
package com.SolbeRa.Interfaces;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebServiceResponseEvents {
     void onResult(String response,String displayResponse,boolean isError,String apiTitle);
     void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
}
