/*
 * Holds one QR/UPI history row as seven strings, each with a getter and setter that keep the value
 * unchanged; every field is null until set.
 */
package com.SolbeRa.Beans;

/**
 * One row of the QR/UPI history.
 */
public class QRUPIHistoryBean {

    private String refid;
    private String merchanttranid;
    /**
     * Amount is text and needs parsing before it can be totalled.
     */
    private String amount;
    private String mode;
    private String memberId;
    /**
     * addDate is stored as given, without parsing.
     */
    private String addDate;
    /**
     * bankStatus is free text, so matching on it is a string comparison.
     */
    private String bankStatus;

    public String getRefid() {
        return refid;
    }

    public void setRefid(String value) {
        this.refid = value;
    }

    public String getMerchanttranid() {
        return merchanttranid;
    }

    public void setMerchanttranid(String value) {
        this.merchanttranid = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String value) {
        this.mode = value;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String value) {
        this.memberId = value;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String value) {
        this.addDate = value;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String value) {
        this.bankStatus = value;
    }
}
