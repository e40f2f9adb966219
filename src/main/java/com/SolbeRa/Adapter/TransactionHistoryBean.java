/*
 * Holds one recharge's details as plain strings read and written through its accessors, with no
 * parsing, checks or defaults; every field is null until set.
 */
package com.SolbeRa.Adapter;

/**
 * One recent recharge of the transaction history list.
 */
public class TransactionHistoryBean {

    private String operator;
    private String cutomerNumber;
    /**
     * The amount stays text; any arithmetic or formatting is up to the caller, which must parse it
     * first.
     */
    private String baseAmount;
    private String transactionID;
    private String memberID;
    /**
     * The date is stored exactly as given, in whatever format the source supplied.
     */
    private String date;
    private String aadhar;
    /**
     * Status is free text, so checks against it are string comparisons.
     */
    private String status;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String value) {
        this.operator = value;
    }

    public String getCutomerNumber() {
        return cutomerNumber;
    }

    public void setCutomerNumber(String value) {
        this.cutomerNumber = value;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String value) {
        this.baseAmount = value;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String value) {
        this.transactionID = value;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String value) {
        this.memberID = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public String getAadhar() {
        return aadhar;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
}
