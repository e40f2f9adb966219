/*
 * Declares Retrofit endpoints; Retrofit builds the implementation, and each method returns a Call
 * that does nothing until it is executed or enqueued. Every request is a form-encoded POST, so
 * each parameter becomes one form field under the name in its @Field annotation. Login and
 * authenticate use their own paths. The other four share one path, and the server tells them apart
 * by the OperationName field. Each response body is turned into the declared bean type by whatever
 * converter the Retrofit instance uses.
 */
package com.SolbeRa.Interface;

import com.SolbeRa.Beans.AepsBalanceInfoBean;
import com.SolbeRa.Beans.AepsWithdrawalBean;
import com.SolbeRa.Beans.AuthenticateBean;
import com.SolbeRa.Beans.GetRdDataHashBean;
import com.SolbeRa.Beans.LoginBeanClass;
import com.SolbeRa.Beans.SearchCustomerBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIInterface {

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("login")
    Call<LoginBeanClass> loginUser(@Field("LoginID") String loginId, @Field("LoginPassword") String password);

    /**
     * grant_type is sent as an ordinary form field beside the username and password.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("authenticate")
    Call<AuthenticateBean> authenticate(@Field("username") String username,
                                        @Field("password") String password,
                                        @Field("grant_type") String grant_type);

    /**
     * Retrofit omits a form field whose value is null, so a null argument leaves that field out of
     * the request instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("EzulixApp/AepsApp.aspx")
    Call<GetRdDataHashBean> getRdDataHash(@Field("OperationName") String OperationName,
                                          @Field("mcode") String mcode,
                                          @Field("deviceid") String deviceid,
                                          @Field("loginip") String loginip,
                                          @Field("Agentd_id") String Agentd_id,
                                          @Field("CUSTOMER_MOBILE") String customer_mobile,
                                          @Field("Device") String device);

    /**
     * Sends the same fields as getRdDataHash except Device, to the same path.
     */
    @FormUrlEncoded
    @POST("EzulixApp/AepsApp.aspx")
    Call<SearchCustomerBean> searchCustomer(@Field("OperationName") String OperationName,
                                            @Field("mcode") String mcode,
                                            @Field("deviceid") String deviceid,
                                            @Field("loginip") String loginip,
                                            @Field("Agentd_id") String Agentd_id,
                                            @Field("CUSTOMER_MOBILE") String customer_mobile);

    /**
     * Field names are case-sensitive on the wire, so "mobileNumber" here and "CUSTOMER_MOBILE"
     * above are different keys even though both carry a mobile number.
     */
    @FormUrlEncoded
    @POST("EzulixApp/AepsApp.aspx")
    Call<AepsBalanceInfoBean> getBalanceInfo(@Field("OperationName") String OperationName,
                                             @Field("mcode") String mcode,
                                             @Field("deviceid") String deviceid,
                                             @Field("loginip") String loginip,
                                             @Field("Agentd_id") String Agentd_id,
                                             @Field("IIN") String IIN,
                                             @Field("AadharNumber") String AadharNumber,
                                             @Field("mobileNumber") String mobileNumber,
                                             @Field("BiometricData") String BiometricData);

    /**
     * Sends the same fields as getBalanceInfo plus Amount, which is a String, so the caller
     * chooses its formatting.
     */
    @FormUrlEncoded
    @POST("EzulixApp/AepsApp.aspx")
    Call<AepsWithdrawalBean> getWithdrawal(@Field("OperationName") String OperationName,
                                           @Field("mcode") String mcode,
                                           @Field("deviceid") String deviceid,
                                           @Field("loginip") String loginip,
                                           @Field("Agentd_id") String Agentd_id,
                                           @Field("IIN") String IIN,
                                           @Field("AadharNumber") String AadharNumber,
                                           @Field("mobileNumber") String mobileNumber,
                                           @Field("BiometricData") String BiometricData,
                                           @Field("Amount") String Amount);

}
