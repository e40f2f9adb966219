package com.pnsol.sdk.payment;

import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the card-reader SDK's EMI payment (the SDK and its reader are not served by any
 * registry): it hands the app the acquirer banks that offer EMI and takes an EMI sale on one of
 * them, declining an amount below that bank's minimum and approving any other with a new reference.
 */
public class EmiPayment {

    private static int sales;

    public static ArrayList<AcquirerEmiDetailsVO> getAcquirerEmiDetails() {
        ArrayList<AcquirerEmiDetailsVO> banks = new ArrayList<>();
        banks.add(new AcquirerEmiDetailsVO("Alpha Acquirer Bank", 2000));
        banks.add(new AcquirerEmiDetailsVO("Beta Acquirer Bank", 3000));
        banks.add(new AcquirerEmiDetailsVO("Gamma Acquirer Bank", 5000));
        return banks;
    }

    public static synchronized String sale(double amount, AcquirerEmiDetailsVO acquirer) {
        if (amount < acquirer.getMinBankAmount()) {
            return String.format(Locale.ENGLISH, "Declined: %s takes EMI from Rs %.2f", acquirer.getAcquirerName(), acquirer.getMinBankAmount());
        }
        return String.format(Locale.ENGLISH, "Approved: Rs %.2f on EMI with %s, reference EMI%06d", amount, acquirer.getAcquirerName(), ++sales);
    }
}
