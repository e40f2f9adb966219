package com.pnsol.sdk.vo;

/**
 * Stand-in for the card-reader SDK's acquirer EMI row (the SDK is not served by any registry):
 * the acquirer bank's name and the least amount it takes on EMI, in rupees.
 */
public class AcquirerEmiDetailsVO {

    private String acquirerName;
    private double minBankAmount;

    public AcquirerEmiDetailsVO(String acquirerName, double minBankAmount) {
        this.acquirerName = acquirerName;
        this.minBankAmount = minBankAmount;
    }

    public String getAcquirerName() {
        return acquirerName;
    }

    public double getMinBankAmount() {
        return minBankAmount;
    }
}
