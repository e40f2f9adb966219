/*
 * Holds one AEPS wallet ledger row exactly as the server sent it. AepsWalletTransaction copies
 * each field from a JSON row with getString and passes the list to WalletTransactionAdapter, and
 * no value is parsed or checked here.
 */
package com.SolbeRa.Beans;

/**
 * One wallet ledger entry. factor is "Dr" or "Cr".
 */
public class WalletTransactionBean {

    private String date;
    private String amount;
    private String factor;
    /**
     * Kept as text like every field, so sums or comparisons need parsing first.
     */
    private String balance;
    private String narration;

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String value) {
        this.factor = value;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String value) {
        this.balance = value;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String value) {
        this.narration = value;
    }
}
