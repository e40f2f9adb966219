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

    public String getToDate() {
        return toDate;
    }

    public String getCancellationCharge() {
        return cancellationCharge;
    }

    public String getPolicyString() {
        return policyString;
    }
}
