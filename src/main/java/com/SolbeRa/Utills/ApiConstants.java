package com.SolbeRa.Utills;

/**
 * Addresses of the business's servers and the id this device sends with every operation.
 */
public class ApiConstants {

    public static final String BaseUrl = "http://portal.example/App/Service.aspx";

    public static final String BaseUrlAEPS = "http://portal.example/App/AepsService.aspx";

    /**
     * Base of the Retrofit services (APIInterface paths and RetroDataRequest paths hang off it).
     */
    public static final String RetrofitUrl = "http://portal.example/";

    public static final String deviceid = "android";
}
