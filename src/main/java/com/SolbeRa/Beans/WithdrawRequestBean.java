/*
 * Holds one withdraw request row as server text. AepsTransferAmount fills it from a JSON row and
 * WithdrawRequestAdapter shows the list.
 */
package com.SolbeRa.Beans;

/**
 * One withdraw request.
 */
public class WithdrawRequestBean {

    private String txnid;
    private String amount;
    private String bank;
    /**
     * Filled from the row's AccountNo key.
     */
    private String ac;
    /**
     * Filled from the row's Date key.
     */
    private String adate;
    /**
     * Filled from the row's Status key and kept as text, with no set of allowed values here.
     */
    private String stattus;

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String value) {
        this.txnid = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String value) {
        this.bank = value;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String value) {
        this.ac = value;
    }

    public String getAdate() {
        return adate;
    }

    public void setAdate(String value) {
        this.adate = value;
    }

    public String getStattus() {
        return stattus;
    }

    public void setStattus(String value) {
        this.stattus = value;
    }
}
