/*
 * Callback that reports one boolean outcome of a web service call.
 */
package com.SolbeRa.Interfaces;

public interface WSCallerVersionListener {
     void onGetResponse(boolean response);
}
