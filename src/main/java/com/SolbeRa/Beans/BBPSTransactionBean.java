package com.SolbeRa.Beans;

/**
 * A bill payment as the report shows it: the recent-payments fields plus operator id, commission
 * and payment date.
 */
public class BBPSTransactionBean extends BBpsTransactionHistoryBean {

    private String opr_id;
    private String commission;
    private String paydate;

    public String getOpr_id() {
        return opr_id;
    }

    public String getCommission() {
        return commission;
    }

    public String getPaydate() {
        return paydate;
    }
}
