/*
 * Holds one plan purchase as nine string fields, each with a getter and setter that store and
 * return the value unchanged; nothing links or checks the fields against each other.
 */
package com.SolbeRa.Beans;

/**
 * One plan purchase.
 */
public class PlanBean {

    private String memberId;
    private String memberName;
    private String membertype;
    private String idpurchase;
    /**
     * Amount is kept as text and must be parsed before arithmetic.
     */
    private String amount;
    private String tranId;
    /**
     * activeStatus is text, so whether a plan counts as active is a string comparison made by the
     * caller.
     */
    private String activeStatus;
    /**
     * requestDate and activeDate are separate strings; nothing here orders them or fills
     * activeDate when the status changes.
     */
    private String requestDate;
    private String activeDate;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String value) {
        this.memberId = value;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String value) {
        this.memberName = value;
    }

    public String getMembertype() {
        return membertype;
    }

    public void setMembertype(String value) {
        this.membertype = value;
    }

    public String getIdpurchase() {
        return idpurchase;
    }

    public void setIdpurchase(String value) {
        this.idpurchase = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String value) {
        this.tranId = value;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String value) {
        this.activeStatus = value;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String value) {
        this.requestDate = value;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String value) {
        this.activeDate = value;
    }
}
