/*
 * Exposes five read-only bill-payment fields; with private fields and no setters or constructor
 * arguments, only reflection such as a Gson parse can fill them, and BBPSTransactionBean inherits
 * all five.
 */
package com.SolbeRa.Beans;

/**
 * A bill payment as the recent-payments list shows it.
 */
public class BBpsTransactionHistoryBean {

    private String servicename;
    private String account_no;
    private String trans_amt;
    private String agent_id;
    private String status;

    public String getServicename() {
        return servicename;
    }

    public String getAccount_no() {
        return account_no;
    }

    public String getTrans_amt() {
        return trans_amt;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getStatus() {
        return status;
    }
}
