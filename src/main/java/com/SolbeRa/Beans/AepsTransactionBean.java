/*
 * Carries one AEPS transaction report row as plain strings, with a getter and setter for each of
 * the nine fields and no conversion between them; all start null until set.
 */
package com.SolbeRa.Beans;

/**
 * One row of the AEPS transaction report.
 */
public class AepsTransactionBean {

    /**
     * The transaction id string is stored as given; nothing here checks uniqueness.
     */
    private String RWalletTransactionID;
    /**
     * Amount is text; a running total must parse it and apply the direction held in factor.
     */
    private String amount;
    /**
     * createDate is stored as given, with no date parsing.
     */
    private String createDate;
    private String memberID;
    private String RRN;
    private String aadhar;
    /**
     * RESP_MSG and RESPONSE are separate strings; neither is derived from the other.
     */
    private String RESP_MSG;
    private String RESPONSE;
    private String factor;

    public String getRWalletTransactionID() {
        return RWalletTransactionID;
    }

    public void setRWalletTransactionID(String value) {
        this.RWalletTransactionID = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String value) {
        this.createDate = value;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String value) {
        this.memberID = value;
    }

    public String getRRN() {
        return RRN;
    }

    public void setRRN(String value) {
        this.RRN = value;
    }

    public String getAadhar() {
        return aadhar;
    }

    public void setAadhar(String value) {
        this.aadhar = value;
    }

    public String getRESP_MSG() {
        return RESP_MSG;
    }

    public void setRESP_MSG(String value) {
        this.RESP_MSG = value;
    }

    public String getRESPONSE() {
        return RESPONSE;
    }

    public void setRESPONSE(String value) {
        this.RESPONSE = value;
    }

    /** "Cr" or "Dr": which way the transaction moved the AEPS wallet. */
    public String getFactor() {
        return factor;
    }

    public void setFactor(String value) {
        this.factor = value;
    }
}
