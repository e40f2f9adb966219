package com.SolbeRa.Beans;

/**
 * One cancellation policy of a bus: the charge between two times before departure.
 */
public class Searchbustbeanscancel {

    private String fromDate;
    private String toDate;
    private String cancellationCharge;
    private String policyString;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String value) {
        this.fromDate = value;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String value) {
        this.toDate = value;
    }

    public String getCancellationCharge() {
        return cancellationCharge;
    }

    public void setCancellationCharge(String value) {
        this.cancellationCharge = value;
    }

    public String getPolicyString() {
        return policyString;
    }

    public void setPolicyString(String value) {
        this.policyString = value;
    }
}
