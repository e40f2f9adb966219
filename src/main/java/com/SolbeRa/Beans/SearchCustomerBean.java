package com.SolbeRa.Beans;

import com.SolbeRa.Utills.SuperCastClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of APIInterface.searchCustomer: the result code and message, and the name of the
 * customer found by mobile number.
 */
public class SearchCustomerBean extends SuperCastClass {

    @Expose
    @SerializedName("RESP_CODE")
    private int respCode;
    @Expose
    @SerializedName("RESP_MSG")
    private String respMsg;
    @Expose
    @SerializedName("CUSTOMER_NAME")
    private String customerName;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getCustomerName() {
        return customerName;
    }
}
