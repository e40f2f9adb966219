/*
 * Callback contract: success with raw JSON and parsed object, failure, or exception.
 */
package com.SolbeRa.Interface;

import com.SolbeRa.Utills.SuperCastClass;

public interface ApiResponseListner {
    void onSuccess(String json, SuperCastClass object);
    void onFailure(String body);
    void onException(String body);
}
