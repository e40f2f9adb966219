/*
 * Holds one payment report entry as five strings, each with a getter and setter that store and
 * return the value unchanged.
 */
package com.SolbeRa.Beans;

/**
 * One payment of the payment report. time is "yyyy-MM-dd h:m:s".
 */
public class Payment {

    private String txn_id;
    /**
     * Amount is text, so sorting or summing needs parsing first.
     */
    private String amount;
    private String description;
    private String status;
    /**
     * Stored as text; reading it as a date means parsing with that pattern, where single h, m and
     * s accept one- or two-digit values.
     */
    private String time;

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String value) {
        this.txn_id = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String value) {
        this.time = value;
    }
}
