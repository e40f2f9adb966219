/*
 * Holds one QR/UPI transaction as nine strings, each with a getter and setter that store and
 * return the value unchanged; all are null until set.
 */
package com.SolbeRa.Beans;

/**
 * One QR/UPI transaction.
 */
public class TransactionQRUPIBean {

    private String payerName;
    /**
     * payerAmount is text, so totals need parsing first.
     */
    private String payerAmount;
    private String merchantId;
    /**
     * bankRRN, payerVA and upiid are separate strings; none is derived from another here.
     */
    private String bankRRN;
    private String payerVA;
    private String memberId;
    private String upiid;
    /**
     * addDate keeps the source's text form; no date parsing happens here.
     */
    private String addDate;
    /**
     * txnStatus is free text, so status checks are string comparisons that must guard against
     * null.
     */
    private String txnStatus;

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String value) {
        this.payerName = value;
    }

    public String getPayerAmount() {
        return payerAmount;
    }

    public void setPayerAmount(String value) {
        this.payerAmount = value;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String value) {
        this.merchantId = value;
    }

    public String getBankRRN() {
        return bankRRN;
    }

    public void setBankRRN(String value) {
        this.bankRRN = value;
    }

    public String getPayerVA() {
        return payerVA;
    }

    public void setPayerVA(String value) {
        this.payerVA = value;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String value) {
        this.memberId = value;
    }

    public String getUpiid() {
        return upiid;
    }

    public void setUpiid(String value) {
        this.upiid = value;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String value) {
        this.addDate = value;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String value) {
        this.txnStatus = value;
    }
}
