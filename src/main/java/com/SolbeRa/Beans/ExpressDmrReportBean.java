/*
 * Holds one report row: bank and reference ids, account, IFSC, amount, member id, row id, two
 * order ids, status text and code, creation date and a receipt link. Accessors pass values through
 * unchanged. The class does not implement Serializable.
 */
package com.SolbeRa.Beans;

public class ExpressDmrReportBean {



    private String BankTxnId;
    private String RRNNO;
    private String BeneAC;
    private String Ifsc;
    /**
     * Amount is a double, so an unset amount reads 0.0 and cannot be told from a real zero.
     * Doubles also hold decimals only approximately, so 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Amount;
    private String MemberID;
    /**
     * An int that defaults to 0 when never set.
     */
    private int Id;
    private String AgentOrderId;
    private String EzulixorderId;
    /**
     * Status and statusCode are independent strings; setting one does not update the other.
     */
    private String Status;
    /**
     * The creation date is kept as raw text and is never parsed here.
     */
    private String Createdate;
    private String statusCode;

    /**
     * Stored as plain text; nothing here checks that it is a valid link.
     */
    private String ReceiptLink;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String value) {
        this.MemberID = value;
    }

    public String getBeneAC() {
        return BeneAC;
    }

    public void setBeneAC(String value) {
        this.BeneAC = value;
    }

    public String getIfsc() {
        return Ifsc;
    }

    public void setIfsc(String value) {
        this.Ifsc = value;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getRRNNO() {
        return RRNNO;
    }

    public void setRRNNO(String value) {
        this.RRNNO = value;
    }

    public String getBankTxnId() {
        return BankTxnId;
    }

    public void setBankTxnId(String value) {
        this.BankTxnId = value;
    }

    public String getAgentOrderId() {
        return AgentOrderId;
    }

    public void setAgentOrderId(String value) {
        this.AgentOrderId = value;
    }

    public String getEzulixorderId() {
        return EzulixorderId;
    }

    public void setEzulixorderId(String value) {
        this.EzulixorderId = value;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String value) {
        this.Status = value;
    }

    public String getCreatedate() {
        return Createdate;
    }

    public void setCreatedate(String value) {
        this.Createdate = value;
    }
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
    public String getReceiptLink() {
        return ReceiptLink;
    }

    public void setReceiptLink(String value) {
        this.ReceiptLink = value;
    }




}
