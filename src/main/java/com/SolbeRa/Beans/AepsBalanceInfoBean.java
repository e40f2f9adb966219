package com.SolbeRa.Beans;

import com.SolbeRa.Utills.SuperCastClass;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of APIInterface.getBalanceInfo: the result code and message, the account balance and
 * the bank's reference number.
 */
public class AepsBalanceInfoBean extends SuperCastClass {

    @Expose
    @SerializedName("RESP_CODE")
    private int respCode;
    @Expose
    @SerializedName("RESP_MSG")
    private String respMsg;
    @Expose
    @SerializedName("BALANCE")
    private String balance;
    @Expose
    @SerializedName("RRN")
    private String rrn;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getBalance() {
        return balance;
    }

    public String getRrn() {
        return rrn;
    }
}
