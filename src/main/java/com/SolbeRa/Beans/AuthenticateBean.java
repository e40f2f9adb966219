package com.SolbeRa.Beans;

import com.SolbeRa.Utills.SuperCastClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of APIInterface.authenticate: the token the hotel and flight searches send as TokenId.
 */
public class AuthenticateBean extends SuperCastClass {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
