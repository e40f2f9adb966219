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

    public void setServicename(String value) {
        this.servicename = value;
    }

    public String getAccount_no() {
        return account_no;
    }

    public void setAccount_no(String value) {
        this.account_no = value;
    }

    public String getTrans_amt() {
        return trans_amt;
    }

    public void setTrans_amt(String value) {
        this.trans_amt = value;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String value) {
        this.agent_id = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }
}
