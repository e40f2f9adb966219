/*
 * Generic Retrofit service whose calls all return the raw body as a String, so the Retrofit
 * instance needs a converter that produces strings. Methods without the Common suffix use a path
 * with a leading slash, so it resolves from the host root and drops any path in the base URL.
 * Common methods use two relative segments that are appended to the base URL's path. Path values
 * are encoded by default, so a "/" inside one is sent as %2F. Query and field maps are marked
 * encoded, so their keys and values go out as given and callers must encode them first.
 */
package com.SolbeRa.ServerRequest;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RetroDataRequest {
    /**
     * With a base URL whose path is /api/, a path1 of "list" resolves to /list, not /api/list.
     */
    @GET("/{path1}")
    Call<String> dataRequestGet(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap);

    /**
     * Despite its name this sends a POST; its request is built the same way as dataRequestPost.
     */
    @FormUrlEncoded
    @POST("/{path1}")
    Call<String> dataRequestPut(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @FieldMap(encoded = true) Map<String, String> fieldHashMap);

    @FormUrlEncoded
    @POST("/{path1}")
    Call<String> dataRequestPost(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @FieldMap(encoded = true) Map<String, String> fieldHashMap);

    /**
     * Sends only query parameters; a DELETE here carries no body.
     */
    @DELETE("/{path1}")
    Call<String> dataRequestDelete(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap);


    /**
     * Each fieldMap entry becomes a named part, and the doc_image parts are added as they are
     * built.
     */
    @Multipart
    @POST("/{path1}")
    Call<String> dataRequestMultiPart(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @PartMap Map<String, RequestBody> fieldMap, @Part List<MultipartBody.Part> doc_image);

    /**
     * Also a POST, built the same way as dataRequestMultiPart.
     */
    @Multipart
    @POST("/{path1}")
    Call<String> dataRequestPutMultiPart(@Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @PartMap Map<String, RequestBody> fieldMap, @Part List<MultipartBody.Part> doc_image);


    /**
     * With a base URL path of /api/, path "user" and path1 "get" resolve to /api/user/get.
     */
    @GET("{path}/{path1}")
    Call<String> dataRequestGetCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap);

    /**
     * Also a POST, built the same way as dataRequestPostCommon.
     */
    @FormUrlEncoded
    @POST("{path}/{path1}")
    Call<String> dataRequestPutCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @FieldMap(encoded = true) Map<String, String> fieldHashMap);

    @FormUrlEncoded
    @POST("{path}/{path1}")
    Call<String> dataRequestPostCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @FieldMap(encoded = true) Map<String, String> fieldHashMap);

    @DELETE("{path}/{path1}")
    Call<String> dataRequestDeleteCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap);


    /**
     * Multipart form of the Common family; parts are built the same way as in
     * dataRequestMultiPart.
     */
    @Multipart
    @POST("{path}/{path1}")
    Call<String> dataRequestMultiPartCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @PartMap Map<String, RequestBody> fieldMap, @Part List<MultipartBody.Part> doc_image);

    @Multipart
    @POST("{path}/{path1}")
    Call<String> dataRequestPutMultiPartCommon(@Path("path") String path, @Path("path1") String path1, @QueryMap(encoded = true) Map<String, String> queryHashMap, @PartMap Map<String, RequestBody> fieldMap, @Part List<MultipartBody.Part> doc_image);
}
